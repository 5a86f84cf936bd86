#!/usr/bin/env bash
# Run by pom.xml before compiling: puts the AARs' classes on the class path and has Debian's aapt
# compile the app's resources with theirs into R classes and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p aar classes test-classes generated-sources/r
unpack() { # AAR $1 into aar/<name>, its classes into $2
  dir=aar/$(basename "$1" .aar)
  unzip -qo "$1" -d "$dir"
  unzip -qo "$dir/classes.jar" -d "$2"
}
for aar in test-aars/*.aar; do unpack "$aar" test-classes; done
res=(-S ../src/main/res) packages=()
for aar in aars/*.aar; do
  unpack "$aar" classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A ../src/main/assets \
  -J generated-sources/r -F resources.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"
