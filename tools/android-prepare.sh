#!/usr/bin/env bash
set -euo pipefail
APP_PKG="$1"
BASE="$(pwd)"
T="$BASE/target"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

unzip_to() {  # $1 = zip, $2 = dir
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
sanitize_res() {   # aapt-1 incompatibilities of AAPT2-era AARs (see §2)
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  find "$1/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}
extract() {  # $1 = aar file, $2 = classes destination; prints the extracted dir
  local aar="$1" dest="$2" name d
  name="$(basename "$1" .aar)"; d="$T/aar/$name"
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip_to "$aar" "$d"; sanitize_res "$d"; touch "$d/.stamp"
  fi
  mkdir -p "$dest/META-INF/aar"
  if [ ! -f "$dest/META-INF/aar/$name" ] || [ "$d/.stamp" -nt "$dest/META-INF/aar/$name" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip_to "$j" "$dest"; done
    touch "$dest/META-INF/aar/$name"
  fi
  echo "$d"
}
MAIN_DIRS=()
for aar in "$T"/aar-files/main/*.aar; do [ -f "$aar" ] && MAIN_DIRS+=("$(extract "$aar" "$T/classes")"); done
for aar in "$T"/aar-files/test/*.aar; do [ -f "$aar" ] && extract "$aar" "$T/test-classes" >/dev/null; done

OUT="$T/resources.ap_"   # skip aapt when nothing it reads changed
if [ -f "$OUT" ] && [ -d "$T/generated-sources/r" ] && \
   [ -z "$(find "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/res" "$T/aar-files/main" \
            $( [ -d "$BASE/src/main/assets" ] && echo "$BASE/src/main/assets") -newer "$OUT" -print -quit)" ]; then
  exit 0
fi
RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
for d in $(printf '%s\n' "${MAIN_DIRS[@]}" | sort -r); do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue   # no res: no R class needed
  RES_ARGS+=(-S "$d/res")
  pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" --extra-packages "$EXTRA" -F "$OUT"
