#!/bin/sh
# The Android part of the build, run by Maven in generate-sources after the AARs are copied to
# target/aar: unpacks each AAR, puts its classes.jar and libs/*.jar onto the class path
# (target/classes) and makes R for the app and every AAR with Debian's aapt.
set -e
cd "$(dirname "$0")"
top=$(pwd)
out=$top/target
rm -rf "$out/aar-x" "$out/generated-sources/r"
mkdir -p "$out/aar-x" "$out/classes" "$out/generated-sources/r"
res=""
packages=""
for aar in "$out"/aar/*.aar; do
    dir=$out/aar-x/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            (cd "$out/classes" && jar xf "$jar")
        fi
    done
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
    fi
    packages="$packages$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1):"
done
rm -rf "$out/classes/META-INF"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "${packages}com.telbenex.zfbpay"
