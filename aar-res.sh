#!/bin/bash
# Run by Maven (generate-sources) after dependency:copy-dependencies put every AAR in
# target/aar. Makes what javac and Robolectric need:
#   target/classes/**              classes of every AAR (classes.jar, libs/*.jar)
#   target/generated-sources/r/**  R.java for the app and for every AAR package
#   target/resources.ap_           resources compiled by Debian's aapt (framework API 29)
# Arguments: more packages to generate an R class for (their AAR is not used).
set -euo pipefail
cd "$(dirname "$0")"; T=$PWD/target; X=$T/aar-unpacked
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] ||
  { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$X" "$T/generated-sources/r"; mkdir -p "$X" "$T/classes" "$T/generated-sources/r"
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
S=(); P=("$@")
for aar in "$T"/aar/*.aar; do
  d=$X/$(basename "$aar" .aar); mkdir -p "$d"; unz "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$p" ]; then P+=("$p"); fi
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/MANIFEST.MF"

# aapt (v1, Android 10) rejects some aapt2-era resource syntax in AARs. Rewrite it:
#  <id name=x/> -> <item type=id>;  format= on android: attrs;  <dimen>30%</dimen>
find "$X" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)" *(/>|></id>)#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
#  <macro> (material >= 1.8): inline every @macro/x, then drop the definitions
grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$X"/*/res/values* |
  sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1([<"])|\2\\1|g#' > "$X/macro.sed" || true
find "$X" -path '*/res/*' -name '*.xml' -exec sed -i -E -f "$X/macro.sed" -f "$X/macro.sed" \
  -e 's#<macro name="[^"]*">[^<]*</macro>##g' {} +
#  res/*-v30..v39 refer to framework resources newer than API 29: drop them
rm -rf "$X"/*/res/*-v3[0-9]
#  "@id/x" used before "@+id/x" in a layout: declare every @+id up front
mkdir -p "$X/ids/values"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res "$X"/*/res | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > "$X/ids/values/ids.xml"
#  android:lStar (API 31, core >= 1.7): a 2nd framework apk declares it with its real id
mkdir -p "$X/fw/res/values"
echo '<manifest package="android"/>' > "$X/fw/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > "$X/fw/res/values/attrs.xml"
aapt package -f -x -M "$X/fw/AndroidManifest.xml" -S "$X/fw/res" -F "$X/fw.apk"

# App res first (first -S wins), then every AAR res as auto-added overlay; app assets with -A.
A=(); if [ -d src/main/assets ]; then A=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -S "$X/ids" "${A[@]}" \
  -I $FW -I "$X/fw.apk" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)" 2> "$X/aapt.log" ||
  { grep -v '^ResourceType W' "$X/aapt.log" >&2; exit 1; }
