#!/usr/bin/env bash
# Before compiling: copies the sources that the default build compiles (src/main/java less build/left-out.txt, or ALL) and
# makes R for every package plus the resource apk that Robolectric reads, with Debian's aapt2.
set -euo pipefail
root=$(cd "$1" && pwd); out="$2"; list="$3"
src="$root/src/main/java"

# 0. the parcelize compiler plugin is built for the embeddable compiler; kotlin-maven-plugin runs the plain one
parcelize="$out/kotlin-plugins/kotlin-parcelize-compiler.jar"
[ -f "$parcelize" ] && python3 "$root/build/unshade-plugin.py" "$parcelize"

# 1. the sources: all of src/main/java but the files that build/left-out.txt names (none with ALL)
rm -rf "$out/sources"; mkdir -p "$out/sources/java"
cp -r "$src/." "$out/sources/java/"
if [ "$list" != ALL ]; then
  { grep -v '^\s*#' "$list" || true; } | sed '/^\s*$/d' | (cd "$out/sources/java" && xargs -r rm -f --)
fi

# 2. resources: the AARs' res (unpacked by android-deps), then the app's own, linked against framework-res
fw=/usr/share/android-framework-res/framework-res.apk
aars="$root/android-deps/target/aar-res"
rm -rf "$out/aapt" "$out/generated-sources/r"; mkdir -p "$out/aapt/flat" "$out/generated-sources/r"
links=(); pkgs=()
for d in "$aars"/*/; do
  n=$(basename "$d")
  pkg=$(python3 "$root/build/filter-res.py" "$d" "$out/aapt/res/$n")
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$out/aapt/res/$n" ] && [ -n "$(ls -A "$out/aapt/res/$n")" ]; then
    aapt2 compile --dir "$out/aapt/res/$n" -o "$out/aapt/flat/$n.zip"
    [ -f "$out/aapt/flat/$n.zip" ] && links+=(-R "$out/aapt/flat/$n.zip")
  fi
done
aapt2 compile --dir "$root/src/main/res" -o "$out/aapt/flat/app.zip"
# every package of the sources that imports or names its R
own=$( { grep -rhoE '\b[a-z][a-z0-9_]*(\.[a-z0-9_]+)+\.R\b' "$src" "$root/stubs/java" 2>/dev/null || true; } \
      | sed 's/\.R$//' | awk '$0 != "android"' | sort -u)
all=$(printf '%s\n' "${pkgs[@]}" $own | sort -u | paste -sd:)
aapt2 link -I "$fw" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${links[@]}" -R "$out/aapt/flat/app.zip" --java "$out/generated-sources/r" \
  --extra-packages "$all" -o "$out/resources.apk" $([ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets")
python3 "$root/build/restore-styleables.py" "$out/generated-sources/r" "$aars"

# 3. where Robolectric finds them
mkdir -p "$out/test-config/com/android/tools"
assets="$root/src/main/assets"
[ -d "$assets" ] || { assets="$out/assets"; mkdir -p "$assets"; }
manifest_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$root/src/main/AndroidManifest.xml" | head -1)
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=$manifest_pkg
PROPS

# 4. the Room classes (@Database, @Dao, @Entity) and the files beside them, for kapt
rm -rf "$out/room-src"; mkdir -p "$out/room-src"
{ grep -rlE '^\s*@(Database|Dao|Entity)\b' "$out/sources/java" --include=*.kt || true; } | xargs -r -n1 dirname | sort -u | while read -r d; do
  rel=${d#"$out/sources/java/"}; mkdir -p "$out/room-src/$rel"; cp "$d"/*.kt "$out/room-src/$rel/"
done
