#!/bin/sh
# Run by mvn from the project's root once the AARs are in target/aar/<scope>: puts their classes on the
# class paths and has aapt make R for the app and each library, and target/resources.ap_ for Robolectric.
set -e
res="-S src/main/res"
packages=""
mkdir -p target/classes target/test-classes target/generated-sources/r
for aar in target/aar/*/*.aar; do
    dir=target/aar-unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    classes=target/classes
    case "$aar" in target/aar/test/*) classes=target/test-classes ;; esac
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$classes"; fi
    if [ "$classes" = target/test-classes ]; then continue; fi
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
    if [ -s "$dir/R.txt" ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ --extra-packages "${packages#:}"
