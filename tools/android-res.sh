#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after maven-dependency-plugin copied every AAR of the
# dependency tree to target/aar/<groupId>.<artifactId>-<version>.aar.
#  1. unzips each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes,
#     which javac and surefire both have on their class path;
#  2. aapt: R.java for the app package, for the app's other R packages and for every library package
#     that has an R (non-empty R.txt), plus target/resources.ap_ (binary resources + compiled manifest)
#     that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAR=$T/aar
GEN=$T/generated-sources/r
APP_PKG=com.ixrivex.android
OWN_R_PKGS="com.ab.ads com.ixrivex.android.majiabaoOne"   # other packages of this tree that import their own R
MANIFEST=src/main/AndroidManifest.xml
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: aapt, unzip or $FRAMEWORK missing: run 'apt-get update && apt-get install -y aapt android-framework-res unzip'" >&2
  exit 1
fi
mkdir -p $T/classes
res_args=(-S src/main/res)   # the app's res first: it wins over the libraries'
pkgs=()
for aar in $(ls $AAR/*.aar | sort); do
  d=${aar%.aar}
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ] || [ ! -f $T/classes/.aars ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
    done
    touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
rm -rf $T/classes/META-INF; touch $T/classes/.aars
extra=$(printf '%s\n' $OWN_R_PKGS "${pkgs[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
asset_args=()
if [ -d src/main/assets ]; then asset_args+=(-A src/main/assets); fi

tmp=$T/r-tmp
rm -rf "$tmp"; mkdir -p "$tmp" "$GEN"
aapt package -f -m \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" \
  --auto-add-overlay \
  --extra-packages "$extra" \
  -J "$tmp" \
  -F $T/resources.ap_
# copy only the R files that changed, so that an unchanged R does not make javac recompile everything
(cd "$tmp" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$tmp/$f" "$GEN/$f"; then mkdir -p "$(dirname "$GEN/$f")"; cp "$tmp/$f" "$GEN/$f"; fi
done
echo "android-res.sh: R for $APP_PKG ${extra//:/ }; $(( ${#res_args[@]} / 2 )) res dirs -> $T/resources.ap_"
