#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in target/aar, puts their classes into
# target/classes (the test-only ones' into target/test-classes), merges their assets with src/main/assets, and has aapt make R (for the app, app.galtarex and every
# library with resources) and target/resources.ap_, which Robolectric loads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/assets $T/test-classes $T/generated-sources/r
STAMP=$T/aar-unpacked/.stamp
if [ ! -f $STAMP ] || [ -n "$(find $T/aar -newer $STAMP -name '*.aar' 2>/dev/null)" ] || [ ! -f $T/classes/.libs ]; then
  rm -rf $T/aar-unpacked; mkdir -p $T/aar-unpacked
  for aar in $T/aar/*.aar; do
    d=$T/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*'
    done
  done
  for aar in $T/aar-test/*.aar; do
    unzip -q -o -p "$aar" classes.jar > $T/aar-unpacked/test.jar && unzip -q -o $T/aar-unpacked/test.jar -d $T/test-classes -x 'META-INF/*'
  done
  touch $STAMP $T/classes/.libs
fi
rm -rf $T/assets; mkdir -p $T/assets
RES_ARGS=(-S src/main/res)
PKGS=app.galtarex
for d in $T/aar-unpacked/*/; do
  [ -d "$d/assets" ] && cp -r "$d"/assets/. $T/assets/
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS="$PKGS:$pkg"
  fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -I $FRAMEWORK \
  -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_ -A $T/assets
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.tools.screenshot
PROPS
