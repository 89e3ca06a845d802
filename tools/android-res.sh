#!/usr/bin/env bash
# Unpacks the AARs (their classes join the build's classes), then makes R (for the app and every
# AAR's package) and the resource package Robolectric loads.
# Args: project dir, AARs dir, R sources dir, build dir.
set -euo pipefail
base=$1 aars=$2 rdir=$3 out=$4
for f in "$aars"/*.aar; do
	d=${f%.aar}
	if [ ! -d "$d" ]; then
		mkdir -p "$d" && (cd "$d" && jar xf "$f")
		# aapt 1 knows ids only as <item type="id">
		[ -d "$d/res/values" ] && sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$d"/res/values/*.xml
		mkdir -p "$out/classes" && (cd "$out/classes" && jar xf "$d/classes.jar" \
			&& for l in "$d"/libs/*.jar; do [ -f "$l" ] && jar xf "$l"; done; rm -rf META-INF)
	fi
done
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$rdir" "$out"
# android:lStar (API 31) is missing from Debian's framework-res; declare it at its real id.
aapt package -f -x -M "$base/tools/lstar/AndroidManifest.xml" -S "$base/tools/lstar/res" \
	-I "$fw" -F "$out/lstar.apk" 2>/dev/null
args=() pkgs=()
for f in "$aars"/*.aar; do
	d=${f%.aar}
	[ -d "$d/res" ] && args+=(-S "$d/res")
	p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
	[ -n "$p" ] && pkgs+=("$p")
done
rm -f "$out/resources.ap_"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
	-S "$base/src/main/res" "${args[@]}" -I "$fw" -I "$out/lstar.apk" \
	-J "$rdir" -F "$out/resources.ap_" \
	--extra-packages "$(IFS=:; echo "com.ellezo.sign:${pkgs[*]}")" 2>&1 | grep -v 'beyond type entryCount' || true
test -f "$out/resources.ap_"
