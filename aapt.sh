#!/usr/bin/env bash
# Run by pom.xml before compiling: unpacks the AARs that it copied to target/aar, puts their
# classes into target/classes, and links the app's resources with theirs into
# guoh.huonj.ctvgybh.R, com.quamedex.sgdql.zruhmvlfx.R, each library's R (target/r) and
# target/app.ap_, which Robolectric reads through test_config.properties.
set -e
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p "$t/classes" "$t/r" "$t/test-classes/com/android/tools"
res=()
packages=com.quamedex.sgdql.zruhmvlfx
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    unzip -qo "$d/classes.jar" -d "$t/classes"
    # aapt v1 rejects <id name=".."/> and a format on an android: attr; it takes them rewritten.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i -E \
      's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  fi
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/r" -F "$t/app.ap_" --extra-packages "$packages"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=guoh.huonj.ctvgybh
END
