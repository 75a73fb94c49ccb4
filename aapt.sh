#!/bin/bash
# Called by Maven in generate-sources as: aapt.sh <target dir>
# Reads target/aars.txt and target/test-aars.txt (':'-separated AAR paths written by dependency:build-classpath).
set -euo pipefail
cd "$(dirname "$0")"; T=$1; X=$T/aar
rm -rf "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
mkdir -p "$X" "$T/generated-sources/r" "$T/assets" "$T/test-classes/com/android/tools"
res=(); pkgs=()
for a in $(tr : ' ' < "$T/aars.txt"); do            # runtime AARs: classes -> target/classes, res -> aapt
  d=$X/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
for a in $(tr : ' ' < "$T/test-aars.txt"); do       # test-only AARs (androidx.test:monitor...): classes -> target/test-classes
  d=$X/$(basename "$a" .aar); unzip -qo "$a" -d "$d"; unzip -qo "$d/classes.jar" -d "$T/test-classes"
done
rm -rf "$T/classes/META-INF" "$T/test-classes/META-INF"
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=com.droidbaza.topradio
P
