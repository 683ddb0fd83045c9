#!/usr/bin/env bash
# Android part of the Maven build (runs in generate-sources, after the AARs are copied):
# puts the AARs' classes on the class path, merges the manifest with theirs, compiles and links
# the resources with Debian's aapt2, compiles the generated R classes, and writes Robolectric's
# test config. Each step is skipped when its input is unchanged (compared by content).
set -euo pipefail
T=target/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PACKAGE=com.fenneza.equineelite
mkdir -p "$T/aar" "$T/res" target/classes target/test-classes

sum() { sha1sum | cut -c1-40; }
# changed NAME HASH: true (and remembers HASH) when NAME's last hash differs.
changed() {
    [ "$(cat "$T/$1.sha" 2>/dev/null)" != "$2" ] || return 1
    echo "$2" > "$T/$1.sha"
}

# AARs: unpack each, put classes.jar and libs/*.jar into the classes folder, compile its res.
libs=() packages=() res=() assets=()
unpack() { # aar, classes folder
    local aar=$1 out=$2 n d
    n=$(basename "$aar" .aar) d="$T/aar/$n"
    if changed "aar/$n" "$(sum < "$aar")"; then
        rm -rf "$d" && unzip -q -o "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
        done
        rm -f "$T/res/$n.zip"
        if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$T/res/$n.zip"; fi
    fi
}
for aar in "$T"/aars/*.aar; do
    unpack "$aar" target/classes
    n=$(basename "$aar" .aar) d="$T/aar/$n"
    libs+=("$d/AndroidManifest.xml")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
    if [ -f "$T/res/$n.zip" ]; then res+=(-R "$T/res/$n.zip"); fi
    if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
done
for aar in "$T"/test-aars/*.aar; do
    if [ -f "$aar" ]; then unpack "$aar" target/test-classes; fi
done
# copy-dependencies never deletes old copies: start from an empty folder next time.
rm -rf "$T/aars" "$T/test-aars"

# Manifest: merged with the AARs' as AGP does; Debian's aapt2 rejects <queries>.
if [ ! -s "$T/merger.cp" ]; then
    mvn -B -q -f build/merger.xml dependency:build-classpath -Dmdep.outputFile="$PWD/$T/merger.cp"
fi
if changed manifest "$(cat src/main/AndroidManifest.xml "${libs[@]}" | sum)"; then
    java -cp "$(cat "$T/merger.cp")" com.android.manifmerger.Merger --main src/main/AndroidManifest.xml \
        --libs "$(IFS=:; echo "${libs[*]}")" --property PACKAGE=$PACKAGE --out "$T/AndroidManifest.xml"
    perl -0pi -e 's/\s*<queries>.*?<\/queries>//gs' "$T/AndroidManifest.xml"
fi

# The app's resources, linked last so that they win.
if changed resources "$( (cat "$T/AndroidManifest.xml"; find src/main/res -type f | sort | xargs cat; ls "$T/res") | sum)"; then
    rm -rf "$T/gen" "$T/app.zip"
    aapt2 compile --dir src/main/res -o "$T/app.zip"
    aapt2 link -I "$FRAMEWORK" --manifest "$T/AndroidManifest.xml" --min-sdk-version 21 \
        --target-sdk-version 33 --auto-add-overlay "${res[@]}" -R "$T/app.zip" "${assets[@]}" \
        --java "$T/gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" -o "$T/resources.ap_"
    javac -nowarn -d target/classes $(find "$T/gen" -name R.java)
fi

# Robolectric reads the merged manifest and the linked resources from here.
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PACKAGE
EOF
