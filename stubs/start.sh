#!/usr/bin/env bash
# Starts the client against the two server stand-ins on loopback: builds (mvn compile and the
# classpath), writes DataGen's data set and an RSA key into target/run where they are missing, starts
# the update server and the game server stand-ins, runs the client (under xvfb-run where there is no
# display) and stops the stand-ins when it exits. Arguments go on to the client as its parameters
# (name=value; world=N picks the ports, default 1). Stand-in logs: target/run/update.log, game.log.
set -e
cd "$(dirname "$0")/.."
mvn -q -B compile dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/cp.txt
CP="target/classes:$(cat target/cp.txt)"
RUN=target/run
WORLD=1
for arg in "$@"; do case $arg in world=*) WORLD=${arg#world=};; esac; done
# The update server stand-in's port, 52000 + world (a choice); the game server relays the update channel to it.
UPDATE_PORT=$((52000 + WORLD))
mkdir -p $RUN
if [ ! -d $RUN/data ] || [ target/classes/server/DataGen.class -nt $RUN/data ]; then
	rm -rf $RUN/data $RUN/cache
	java -cp "$CP" server.DataGen $RUN/data > $RUN/datagen.log
fi
[ -f $RUN/key ] || java -cp "$CP" server.GameServer keygen $RUN/key
java -cp "$CP" server.UpdateServer $RUN/data port=$UPDATE_PORT key=$RUN/key > $RUN/update.log 2>&1 &
PIDS=$!
java -cp "$CP" server.GameServer key=$RUN/key world=$WORLD update=$UPDATE_PORT > $RUN/game.log 2>&1 &
PIDS="$PIDS $!"
trap 'kill $PIDS 2>/dev/null' EXIT
until grep -q "stand-in on" $RUN/update.log && grep -q "stand-in on" $RUN/game.log; do
	for pid in $PIDS; do kill -0 $pid 2>/dev/null || { cat $RUN/update.log $RUN/game.log; exit 1; }; done
	sleep 0.2
done
XVFB=
[ -n "$DISPLAY" ] || XVFB="xvfb-run -a"
$XVFB java -Dunnamed.rsakey=$RUN/key -cp "$CP" unnamed.client cachedir=$RUN/cache "$@"
