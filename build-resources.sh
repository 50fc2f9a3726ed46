#!/bin/bash
# Unpacks the Android libraries (aar) that Maven copied and runs aapt:
# R classes go to generated-sources/r, the resource apk to resources.ap_.
# Usage: build-resources.sh <build directory>
set -e
out="$1"
mkdir -p "$out/classes" "$out/generated-sources/r"
res=(); pkgs=()
for aar in "$out"/aars/*.aar "$out"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  dir="${aar%.aar}"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$out/classes" && jar xf "$dir/classes.jar"); fi
  case "$aar" in "$out"/aars/*)
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)");;
  esac
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
