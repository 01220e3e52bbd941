#!/usr/bin/env bash
# Unpacks the AARs that android-deps copied: classes.jar and libs/*.jar into its classes (so its jar
# holds them), res/ and AndroidManifest.xml into target/aar-res/<aar> for aapt2.
set -euo pipefail
t="$1"
rm -rf "$t/aar-res"; mkdir -p "$t/classes" "$t/aar-res"
for aar in "$t"/aars/*.aar; do
  n=$(basename "$aar" .aar)
  d="$t/aar-res/$n"; mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' -d "$t/classes" 2>/dev/null || true
  done
  rm -rf "$d/classes.jar" "$d/libs"
done
