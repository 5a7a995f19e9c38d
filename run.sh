#!/bin/sh
# Starts the app on Robolectric (its host here) with the stand-in API server, optionally with a
# link shared to it, and prints the screen it reaches:  bash run.sh [https://example.org/page]
set -e
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -q && $SUDO apt-get install -y -q aapt android-framework-res unzip
fi
mvn -q -B -ntp test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false -Dlink="${1:-}" -DtrimStackTrace=false 2>&1 \
  | tr -d '\033' | sed 's/\[[0-9;]*m//g' | grep -v '^\[' || true
