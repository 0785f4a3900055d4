#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources) with the build folder as $1, after the AARs were copied
# to $1/aars. Unpacks each AAR (classes onto the class path, res into the aapt step), makes every R
# and the resource package with Debian's aapt, copies src/main/java less build/left-out.txt to
# $1/src-in (the compilers' source root) and writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=$1
un=$out/aar
mkdir -p "$un" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=(-S "$base/src/main/res")
pkgs=()
for f in "$out"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$un/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    # aapt v1 rejects <id name="x"/>
    if [ -f "$d/res/values/values.xml" ]; then
      sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' "$d/res/values/values.xml"
    fi
  fi
  dest=$out/classes
  case $n in monitor-*|espresso-*) dest=$out/test-classes ;; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$dest"; fi
  if [ -d "$d/res" ] && [ "$dest" = "$out/classes" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
# com.ixsazo.live: the live module's R, which three first-commit bindings name for R.id.viewpager
extra=$(printf '%s\n' "${pkgs[@]}" com.ixsazo.live | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$out/resources.ap_" -J "$out/generated-sources/r"
rm -rf "$out/src-in"
mkdir -p "$out/src-in"
(cd "$base/src/main/java" && find . -type f | sed 's|^\./||' \
  | { grep -vxFf <(grep -v '^#' "$base/build/left-out.txt" | sed '/^$/d') || true; } \
  | tar -cf - -T - | tar -C "$out/src-in" -xf -)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.ixsazo.ggzj
PROPS
