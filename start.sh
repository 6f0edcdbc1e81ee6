#!/usr/bin/env bash
# Starts the integrated game (server, client and the player Dev in one process) with the mods loaded.
# Build first with `mvn -B verify`. Options: --datapack DIR (repeatable), --seed N, --gamedir DIR.
# Console lines are read from standard input (piped input works) until `stop` or end of input.
set -euo pipefail
cd "$(dirname "$0")"
cp_file=003_cursedchests/target/classpath.txt
if [ ! -f "$cp_file" ] || [ ! -f stubs/target/stubs.jar ]; then
  echo "start.sh: build first with: mvn -B verify" >&2
  exit 1
fi
exec java -javaagent:stubs/target/stubs.jar \
  -Dlog4j2.loggerContextFactory=org.apache.logging.log4j.simple.SimpleLoggerContextFactory \
  -cp "003_cursedchests/target/cursedchests.jar:stubs/target/stubs.jar:$(cat "$cp_file")" \
  net.minecraft.server.Main "$@"
