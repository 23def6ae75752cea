#!/bin/sh
# Android resource steps for the plain-Maven build (called from the pom's antrun execution).
#   android-res.sh explode <aar-files-dir> <aars-dir>
#       unzip each AAR into <aars-dir>/<artifactId>-<version>/ and adapt its res/ to Debian's aapt 1:
#       <id name=".."/> -> <item type="id" ..>, drop format= on android: attrs, declare every @+id/ of the AAR.
#   android-res.sh aapt <aars-dir> <manifest> <app-res> <framework-res.apk> <extra-pkgs> <R-out-dir> <resources.ap_> [skip-glob...]
set -e
cmd=$1; shift
case $cmd in
explode)
  src=$1 out=$2
  mkdir -p "$out"
  for d in "$out"/*/; do [ -d "$d" ] && [ ! -f "$src/$(basename "$d").aar" ] && rm -rf "$d"; done   # drop AARs no longer depended on
  for f in "$src"/*.aar; do
    d=$out/$(basename "$f" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    [ -d "$d/res" ] || continue
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    ids=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$d/res" | sed 's#@+id/##' | sort -u)
    have=$(cat "$d"/res/values/*.xml 2>/dev/null | grep -oE 'type="id" name="[^"]+"' | sed 's/.*name="//; s/"$//' | sort -u)
    new=$(printf '%s\n' "$ids" | grep -vxF -e "$have" -e '' || true)
    if [ -n "$new" ]; then
      mkdir -p "$d/res/values"
      { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
        printf '%s\n' "$new" | sed 's#.*#<item type="id" name="&"/>#'
        echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
    fi
  done ;;
aapt)
  aars=$1 manifest=$2 appres=$3 fw=$4 pkgs=$5 rdir=$6 apk=$7; shift 7
  S=""
  for d in "$aars"/*/; do
    d=${d%/}; skip=
    for g in "$@"; do case $(basename "$d") in $g) skip=1;; esac; done
    [ -n "$skip" ] && continue
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
    S="$S -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  done
  mkdir -p "$rdir"
  set -x
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -S "$appres" $S \
    -I "$fw" --extra-packages "$pkgs" -J "$rdir" -F "$apk" ;;
esac
