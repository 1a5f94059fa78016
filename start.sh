#!/usr/bin/env bash
# The app's start: the stand-in API server from stubs/ on a free loopback port, then MainActivity
# under Robolectric against it. It opens the menu named as the argument (menu05 ... menu10) from
# the options menu and prints what the screen shows once the replies are in.
# API_TOKEN sends the app another token than the server's, which the server refuses.
set -euo pipefail
cd "$(dirname "$0")"
token=${SERVER_TOKEN:-norritia-token}
log=$(mktemp)
java stubs/server/api/ApiServer.java 0 "$token" > "$log" &
server=$!
trap 'kill $server; rm -f "$log"' EXIT
until grep -q listening "$log"; do
    kill -0 $server
    sleep 0.2
done
url=$(grep -o 'http://[^ ]*' "$log")api
mvn -B -q -Dstyle.color=never test -Dtest=StartApp -Dmenu="${1:-menu05}" -Dapi.url="$url" -Dapi.token="${API_TOKEN:-$token}" \
    2>&1 | grep -v "requires Java 21"
