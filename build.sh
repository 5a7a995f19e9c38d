#!/bin/sh
# Clean build + unit tests. Needs Java 17, Maven 3.8+, Debian apt (for aapt).
set -e
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -q && $SUDO apt-get install -y -q aapt android-framework-res unzip
fi
exec mvn -B -ntp test "$@"
