#!/usr/bin/env bash
# README's start command: builds the app, starts the API stand-in (stubs/) on this machine with the
# example data folder, and launches the app from SplashActivity under Robolectric.
# Usage: ./start.sh [candidate|employee|farmer] [data folder]
set -euo pipefail
cd "$(dirname "$0")"
flavour=${1:-candidate}
data=${2:-stubs/api-data}
port=${API_PORT:-18090}
mvn -B -q test-compile
java -cp target/classes com.telnorel.haryana.candidate.stubserver.ApiStandIn "$port" "$data" &
server=$!
trap 'kill $server 2>/dev/null' EXIT
sleep 1
mvn -B -q surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
    -Dapi.url="http://127.0.0.1:$port/" -Dapp.flavour="$flavour" -DtrimStackTrace=false
