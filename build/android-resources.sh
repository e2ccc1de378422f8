#!/usr/bin/env bash
# Android build step for Maven: unpacks the AARs that maven-dependency-plugin copied to target/aar and
# target/aar-test, puts their classes on the class path (target/classes, and target/aar-test-classes
# for the tests) and links the app's resources with Debian's aapt against the AARs' res/.
# Writes R for telnorel.inc.mofar and for each library package that has resources (and butterknife),
# the linked resources.ap_ and Robolectric's test_config.properties.
# Usage: android-resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/aar-test-classes" "$target/test-classes/com/android/tools" "$gen"

for aar in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qqo "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || [ $? -eq 11 ]
done
for jar in "$target"/aar/*/classes.jar; do
    unzip -qqo "$jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null || [ $? -eq 11 ]
done
for jar in "$target"/aar-test/*/classes.jar; do
    unzip -qqo "$jar" -x 'META-INF/*' -d "$target/aar-test-classes" 2>/dev/null || [ $? -eq 11 ]
done

res=()
packages=(butterknife)
for dir in "$target"/aar/*/; do
    [ -d "$dir/res" ] || continue
    res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # androidx/cardview/R.java stands in the sources; aapt must not write a second one.
    [ -n "$package" ] && [ "$package" != androidx.cardview ] && packages+=("$package")
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" \
    -I "$framework" \
    -J "$gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=telnorel.inc.mofar
PROPS
