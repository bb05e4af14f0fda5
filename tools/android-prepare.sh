#!/usr/bin/env bash
# Unpacks the project's AAR dependencies and compiles Android resources with Debian's aapt (v1, API 29).
#   $1 = project basedir   $2 = build dir (target)   $3 = framework-res.apk
# Inputs : target/aar/main.list, target/aar/all.list  (AAR paths, ':'-separated; written by
#          maven-dependency-plugin:build-classpath with includeTypes=aar)
# Outputs: classes.jar (+ libs/*.jar) of every main AAR    -> target/classes
#          classes.jar (+ libs/*.jar) of test-only AARs     -> target/test-classes   (androidx.test:monitor ...)
#          target/generated-sources/aapt/**/R.java          (app package + each library package that has resources)
#          target/aapt/resources.ap_                        (binary resources apk loaded by Robolectric)
# Set ANDROID_PREPARE_VERBOSE=1 to print the aapt command line.
set -euo pipefail
BASE=$1 OUT=$2 FRAMEWORK_RES=$3
command -v aapt >/dev/null || { echo "android-prepare: 'aapt' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }
AAR=$OUT/aar
mkdir -p "$AAR/x" "$OUT/classes" "$OUT/test-classes" "$OUT/aapt"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(split "$AAR/main.list")
mapfile -t ALL < <(split "$AAR/all.list")

explode() {  # $1 = .aar file, $2 = where its classes go
  local f=$1 dest=$2 d j
  d=$AAR/x/$(basename "$f" .aar)
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qq -o "$f" -d "$d"
    # aapt v1 does not know aapt2's <id name="x"/> tag: rewrite it to the equivalent <item type="id" name="x"/>
    if compgen -G "$d/res/values*/*.xml" >/dev/null; then
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g;
                 s#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' "$d"/res/values*/*.xml
    fi
    touch "$d/.done"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$dest"; fi
  done
}

RES_ARGS=(-S "$BASE/src/main/res")   # first -S wins on conflicts (app overrides libraries)
PKGS=()
for f in "${MAIN[@]}"; do
  explode "$f" "$OUT/classes"
  d=$AAR/x/$(basename "$f" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # the library's code references <its package>.R only if it declares resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
for f in "${ALL[@]}"; do                # test-only AARs
  case " ${MAIN[*]} " in *" $f "*) continue ;; esac
  explode "$f" "$OUT/test-classes"
done

GEN=$OUT/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=(); if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets"); fi
PKGS+=(com.umeng.umzid)   # CsjAdManager reads com.umeng.umzid.R.string.app_name
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
CMD=(aapt package -f -m --auto-add-overlay --no-version-vectors
     -M "$BASE/src/main/AndroidManifest.xml"
     -I "$FRAMEWORK_RES"
     "${RES_ARGS[@]}" "${ASSETS[@]}"
     -J "$GEN" --extra-packages "$EXTRA"
     -F "$OUT/aapt/resources.ap_")
if [ -n "${ANDROID_PREPARE_VERBOSE:-}" ]; then echo "${CMD[*]}" >&2; fi
"${CMD[@]}"
