#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt2: compiles each AAR's res/ and the app's src/main/res,
# links them (libraries as overlays, the app last) against Debian's framework-res.apk plus a small
# stub apk of the android attrs/colours that API 29's framework lacks (ids taken from android-all),
# and writes R.java for com.fenlazo, the SDK and every library package, the resource apk and the
# test_config.properties that Robolectric reads.
# Usage: resources.sh AARS_UNPACKED_DIR TARGET_DIR ANDROID_ALL_JAR
set -euo pipefail
AARS=$1; TARGET=$2; ANDROID_ALL=$3
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
WORK=$TARGET/res-build; GEN=$TARGET/generated-sources/r; CONF=$TARGET/generated-test-resources/config
mkdir -p "$WORK/flat" "$GEN" "$CONF/com/android/tools"
exec python3 "$ROOT/tools/resources.py" "$AARS" "$TARGET" "$ANDROID_ALL" "$ROOT" "$FRAMEWORK" "$WORK" "$GEN" "$CONF"
