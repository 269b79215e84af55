#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar-files,
# runs Debian's aapt over src/main/res and every library's res/ to make R, and writes the
# test_config.properties through which Robolectric finds the resources and the manifest.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$T/aars/$n"
  unzip -q -o "$f" -d "$T/aars/$n" classes.jar "res/*" AndroidManifest.xml 2>/dev/null || true
done
# aapt (v1) does not know the <id name=".."/> tag that newer libraries use
find $T/aars -path "*/res/values*/*.xml" -exec sed -i -E 's#<id name=("[^"]*")( */>|></id>)#<item type="id" name=\1/>#g' {} +
for j in $T/aars/*/classes.jar; do unzip -q -o "$j" -d $T/classes; done
S=""; P=""
for d in $T/aars/*; do
  [ -d "$d/res" ] || continue
  S="$S -S $d/res"
  P="$P:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${P#:}" -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zalrara.modemapp
EOT
