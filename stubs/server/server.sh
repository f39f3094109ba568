#!/usr/bin/env bash
# Starts and stops the replacement for the app's server, which can't be had (stubs/server/PaintServer.java).
#   bash stubs/server/server.sh start   compile into target/server/classes, make the key store and the
#                                       trust store if missing, start on 127.0.0.1:80 and :443 (a running
#                                       one is stopped first), wait until both ports answer
#   bash stubs/server/server.sh stop    stop the one started here (pid in target/server/pid)
# The app's JVM then needs: -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=target/server/truststore.jks
#   -Djavax.net.ssl.trustStorePassword=changeit
# State: target/server/data.json (made from stubs/server/seed.json when missing; delete it to start afresh),
# images in target/server/images/, SMS codes in target/server/sms.txt ("<phone> <code> <purpose>", last wins),
# log in target/server/server.log.
set -euo pipefail
cd "$(dirname "$0")/../.."
OUT=target/server
PASS=changeit
KEYSTORE=$OUT/keystore.p12
TRUSTSTORE=$OUT/truststore.jks

stop() {
  if [ -f "$OUT/pid" ]; then
    pid=$(cat "$OUT/pid")
    if kill -0 "$pid" 2>/dev/null && tr "\0" " " <"/proc/$pid/cmdline" 2>/dev/null | grep -q PaintServer; then
      kill "$pid"
      for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.2; done
      if kill -0 "$pid" 2>/dev/null; then kill -9 "$pid"; fi
      echo "server stopped (pid $pid)"
    fi
    rm -f "$OUT/pid"
  fi
}

keys() {
  if [ -f "$KEYSTORE" ] && [ -f "$TRUSTSTORE" ] && [ "$KEYSTORE" -nt stubs/hosts ]; then return; fi
  rm -f "$KEYSTORE" "$TRUSTSTORE" "$OUT/server.crt"
  san=$(grep -v '^\s*#' stubs/hosts | awk '{for (i = 2; i <= NF; i++) printf "dns:%s,", $i}')
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=paint-server.example" \
    -ext "SAN=${san}ip:127.0.0.1" -storetype PKCS12 -keystore "$KEYSTORE" -storepass "$PASS" -keypass "$PASS" >/dev/null
  keytool -exportcert -rfc -alias server -keystore "$KEYSTORE" -storepass "$PASS" -file "$OUT/server.crt" >/dev/null
  keytool -importcert -noprompt -alias paint-server -file "$OUT/server.crt" -storetype JKS \
    -keystore "$TRUSTSTORE" -storepass "$PASS" >/dev/null 2>&1
}

listening() {
  (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null
}

start() {
  stop
  mkdir -p "$OUT/classes"
  javac --release 17 -encoding UTF-8 -nowarn -d "$OUT/classes" stubs/server/*.java
  keys
  nohup java -Dfile.encoding=UTF-8 -Djava.awt.headless=true -cp "$OUT/classes" PaintServer \
    "$OUT" stubs/server/seed.json "$KEYSTORE" "$PASS" >"$OUT/server.log" 2>&1 &
  pid=$!
  echo "$pid" >"$OUT/pid"
  for _ in $(seq 150); do
    if ! kill -0 "$pid" 2>/dev/null; then
      echo "server failed to start; $OUT/server.log:" >&2; cat "$OUT/server.log" >&2; rm -f "$OUT/pid"; exit 1
    fi
    if grep -q '^READY' "$OUT/server.log" && listening 80 && listening 443; then
      echo "server started (pid $pid): http://127.0.0.1:80 https://127.0.0.1:443, log $OUT/server.log"
      return
    fi
    sleep 0.2
  done
  echo "server did not open ports 80 and 443 within 30 s; $OUT/server.log:" >&2
  cat "$OUT/server.log" >&2
  stop
  exit 1
}

case "${1:-}" in
  start) start ;;
  stop) stop ;;
  *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
