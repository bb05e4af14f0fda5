#!/usr/bin/env bash
# Network namespaces for the LAN scan tests (run as root): `up` (re)makes them, `down` removes them.
#   wm-scan: lo and wm-scan0 10.77.0.1/24, a veth whose other end wm-peer0 10.77.0.2/24 is in wm-peer
#   wm-bare: lo only (no local address)
# No route leads out of them, so a scan inside wm-scan reaches only wm-peer.
set -eu
case "${1:-}" in
up | down) ;;
*) echo "usage: $0 up|down" >&2; exit 2 ;;
esac
for ns in wm-scan wm-peer wm-bare; do
    ip netns del "$ns" 2>/dev/null || true
done
[ "$1" = up ] || exit 0
for ns in wm-scan wm-peer wm-bare; do
    ip netns add "$ns"
    ip -n "$ns" link set lo up
done
ip link add wm-scan0 netns wm-scan type veth peer name wm-peer0 netns wm-peer
ip -n wm-scan addr add 10.77.0.1/24 dev wm-scan0
ip -n wm-peer addr add 10.77.0.2/24 dev wm-peer0
ip -n wm-scan link set wm-scan0 up
ip -n wm-peer link set wm-peer0 up
