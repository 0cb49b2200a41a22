#!/bin/bash
# Maven's generate-sources step: unpacks the AARs listed by maven-dependency-plugin onto the class
# paths, makes R and the resource package with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
out=target
package=status.saver.whatsapp.status.video.download.status_downloader
mkdir -p $out/aar $out/classes $out/test-classes/com/android/tools $out/generated-sources/r
res=()
packages=()
sums=" "

# $1: the AAR, $2: the classes folder it goes into, $3: "res" when its resources are wanted
unpack() {
    local dir=$out/aar/$(basename "$1" .aar)
    rm -rf "$dir"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    [ "$3" = res ] || return 0
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        # AndroidX and the support library hold some identical res trees: aapt takes each once.
        local sum=$(cd "$dir/res" && find . -type f | sort | xargs md5sum | md5sum | cut -c1-32)
        if [[ "$sums" != *" $sum "* ]]; then
            sums="$sums$sum "
            res+=(-S "$dir/res")
        fi
    fi
}

compile=$(tr ':' '\n' < $out/aar-compile.txt)
for aar in $compile; do
    unpack "$aar" $out/classes res
done
for aar in $(tr ':' '\n' < $out/aar-test.txt); do
    [[ "$compile" == *"$aar"* ]] || unpack "$aar" $out/test-classes none
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -J $out/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $out/resources.ap_

cat > $out/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=$package
EOF
