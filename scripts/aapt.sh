#!/usr/bin/env bash
# Unpacks each AAR of target/aar-files under target/aars and its classes into target/aar-classes, then
# compiles src/main/res with their res through Debian's aapt 10 and writes the R classes
# (target/generated-sources/r) and target/resources.ap_ for Robolectric.
# aapt 10 is older than these AARs' res, so a copy of each is patched first (ANDROID-BUILD notes).
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  dir="$target/aars/$name"
  if [ ! -f "$dir/AndroidManifest.xml" ] || [ "$file" -nt "$dir/AndroidManifest.xml" ]; then
    rm -rf "$dir" && python3 -m zipfile -e "$file" "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then
    python3 -m zipfile -e "$dir/classes.jar" "$target/aar-classes"
  fi
done
rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/aar-res" "$target/generated-sources/r"
res_args=(-S src/main/res)
packages=()
for aar in "$target"/aars/*/; do
  name=$(basename "$aar")
  [ "$name" = monitor ] && continue
  if [ -d "$aar/res" ]; then
    cp -r "$aar/res" "$target/aar-res/$name"
    res_args+=(-S "$target/aar-res/$name")
  fi
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
find "$target/aar-res" -path '*/values*/*.xml' -exec sed -i \
  -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
  -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' \
  -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' \
  -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' {} +
find "$target/aar-res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --custom-package com.app.stoptrackingme --extra-packages "$extra"
