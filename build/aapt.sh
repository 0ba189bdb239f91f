#!/usr/bin/env bash
# Links src/main/res with the resources of the unpacked AARs through Debian's aapt:
# R.java for the app and for each library package, the linked resources (resources.ap_)
# and the test_config.properties that points Robolectric at them.
set -euo pipefail
step=$1; out=$(cd "$2" && pwd)
aar=$out/aar
if [ "$step" = unpack ]; then
  rm -rf "$aar"; mkdir -p "$aar"
  for f in "$out"/aar-files/*.aar; do
    n=$(basename "$f" .aar); mkdir -p "$aar/$n"; (cd "$aar/$n" && unzip -qo "$f")
  done
  # aapt 10 refuses a format on an attribute of the android namespace (constraintlayout 2.0)
  sed -i -E 's/<attr format="[a-z|]+" name="(android:[A-Za-z]+)"/<attr name="\1"/g' "$aar"/*/res/values/values.xml
  exit 0
fi
base=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$out/test-classes/com/android/tools"
args=(); pkgs=()
for d in "$aar"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" com.zalnovio.libs com.zalnovio.libs.widgets com.zalnovio.cdbs.domain | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -A src/main/assets \
  -I "$framework" -J "$gen" --extra-packages "$extra" \
  -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.zalnovio.cbds
PROPS
