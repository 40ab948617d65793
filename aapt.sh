#!/usr/bin/env bash
# Unpacks the Android libraries (aars) that Maven copied, puts their classes on the classpath,
# and makes R and the resource apk with Debian's aapt; then tells Robolectric where they are.
set -euo pipefail
B="$1"
HERE="$(cd "$(dirname "$0")" && pwd)"
mkdir -p "$B/classes" "$B/test-extra/com/android/tools" "$B/generated-sources/r"
RES=(-S "$HERE/src/main/res")
PKGS=()
for aar in "$B"/aars/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  # androidx.test's aars (Robolectric's) are only for the tests
  case "$(basename "$aar")" in
    monitor-*|espresso-*) unzip -q -o "$dir/classes.jar" -d "$B/test-extra"; continue;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$B/classes"
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -J "$B/generated-sources/r" -M "$HERE/src/main/AndroidManifest.xml" \
  "${RES[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F "$B/app.ap_"
cat > "$B/test-extra/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/app.ap_
android_merged_manifest=$HERE/src/main/AndroidManifest.xml
android_custom_package=vn.del.msg.free
PROPS
