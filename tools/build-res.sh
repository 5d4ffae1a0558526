#!/bin/sh
# AARs -> classes + one aapt run -> target/resources.ap_ + R (final ids; every AAR package's R inherits it)
set -e
T=target R=target/generated-sources/r S=
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
rm -rf $T/aars $R; mkdir -p $R $T/aars/aar $T/aars/test-aar
for f in $T/aar/*.aar $T/test-aar/*.aar; do d=${f#$T/}; unzip -qo $f -d $T/aars/${d%.aar}; done
for j in $T/aars/aar/*/classes.jar $T/aars/aar/*/libs/*.jar; do [ ! -f $j ] || unzip -qqo $j -d $T/classes; done
for j in $T/aars/test-aar/*/classes.jar; do unzip -qqo $j -d $T/test-classes; done
for d in $T/aars/aar/*/res; do [ ! -d $d ] || S="$S -S $d"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $S -J $R -F $T/resources.ap_
sed -i 's/static final class/static class/' $R/$(echo $PKG | tr . /)/R.java
C=$(sed -n "s/.*static class \(\w*\) {.*/public static final class \1 extends $PKG.R.\1 {}/p" $R/$(echo $PKG | tr . /)/R.java)
for m in $T/aars/aar/*/AndroidManifest.xml; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $m); mkdir -p $R/$(echo $p | tr . /)
  echo "package $p; public final class R { $C }" > $R/$(echo $p | tr . /)/R.java
done
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  $PWD/src/main/AndroidManifest.xml $PWD/$T/resources.ap_ $PKG > $T/test-classes/com/android/tools/test_config.properties
