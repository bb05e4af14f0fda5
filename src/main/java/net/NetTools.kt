package net

import java.net.InetAddress
import java.net.URL

/**
 * Ping helper over the system `ping` command (Linux iputils syntax).
 */
object NetTools {

    /**
     * Host part of url resolved to an address string; null when the url can't be parsed or the
     * host doesn't resolve.
     */
    fun resolveHost(url: String): String? = try {
        val host = URL(url).host
        if (host.isNullOrEmpty()) null else InetAddress.getByName(host).hostAddress
    } catch (e: Exception) {
        null
    }

    /**
     * `ping -c count [-W secs] host`; count <= 0 sends 4 packets, timeoutMs <= 0 leaves the reply
     * wait at ping's default, otherwise it is rounded up to whole seconds.
     */
    fun buildPingCommand(count: Int, timeoutMs: Int, host: String): String {
        val packets = if (count <= 0) 4 else count
        val wait = if (timeoutMs <= 0) "" else " -W ${maxOf(1, (timeoutMs + 999) / 1000)}"
        return "ping -c $packets$wait $host"
    }

    /**
     * Runs command (split on whitespace), hands each output line to listener as it arrives and
     * returns the whole output, stderr included; null when the command can't be run.
     */
    fun runCommand(command: String, listener: ((String) -> Unit)?): String? = try {
        val process = ProcessBuilder(command.trim().split(Regex("\\s+")))
            .redirectErrorStream(true)
            .start()
        val output = StringBuilder()
        process.inputStream.bufferedReader().useLines { lines ->
            lines.forEach { line ->
                listener?.invoke(line)
                output.append(line).append('\n')
            }
        }
        process.waitFor()
        output.toString()
    } catch (e: Exception) {
        null
    }

    /**
     * Average round trip in ms from the ping summary `rtt min/avg/max/mdev = a/b/c/d ms`, rounded;
     * -1 when the host doesn't resolve or no reply came back.
     */
    fun measureDelay(count: Int, deadline: Int, testUrl: String): Int {
        val host = resolveHost(testUrl) ?: return -1
        val output = runCommand(buildPingCommand(count, deadline, host), null) ?: return -1
        val match = Regex("=\\s*([\\d.]+)/([\\d.]+)/([\\d.]+)").find(output) ?: return -1
        return Math.round(match.groupValues[2].toFloat())
    }
}
