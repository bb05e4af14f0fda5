package com.yx.wifimaster.scan

import java.net.Inet4Address
import java.net.NetworkInterface

/** IPv4 addresses of each network interface this JVM sees: the scan tests' namespace guard. */
fun ipv4ByInterface(): Map<String, List<String>> = NetworkInterface.getNetworkInterfaces().toList()
    .associate { nif -> nif.name to nif.inetAddresses.toList().filterIsInstance<Inet4Address>().map { it.hostAddress } }
