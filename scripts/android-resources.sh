#!/usr/bin/env bash
# Android resource step of the plain-Maven build (run by exec-maven-plugin in generate-sources).
#
#  1. explode every AAR that maven-dependency-plugin copied to $AAR_MAIN_DIR / $AAR_TEST_DIR
#  2. put the AARs' classes (classes.jar + libs/*.jar) into $CLASSES_DIR (main AARs: target/classes, seen by
#     javac and surefire) and $TEST_CLASSES_DIR (test-only AARs such as androidx.test:monitor; surefire gets it
#     through additionalClasspathElements)
#  3. aapt: app res + every main AAR's res (app first = app wins), linked against Debian's framework-res.apk
#       -> R.java for the app package AND for every library package (--extra-packages) in $R_DIR
#       -> $RESOURCE_APK (compiled manifest + resources.arsc + res/ + assets/) that Robolectric loads
#
# All inputs come from environment variables set in pom.xml. AAPT=aapt2 (mvn -Dandroid.aapt=aapt2) uses aapt2
# compile + link instead of aapt package (same outputs).
set -euo pipefail

: "${JAR:=jar}"
: "${MANIFEST:?}" "${RES_DIR:?}" "${AAR_MAIN_DIR:?}" "${AAR_TEST_DIR:?}" "${CLASSES_DIR:?}" \
  "${TEST_CLASSES_DIR:?}" "${R_DIR:?}" "${RESOURCE_APK:?}" "${FRAMEWORK_RES:?}"
ASSETS_DIR="${ASSETS_DIR:-}"

command -v "${AAPT:-aapt}" >/dev/null || { echo "aapt not found: run scripts/install-build-deps.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

# extract <zip> <into-dir>: unzip is ~20x faster than one `jar` JVM per archive; jar is the fallback
if command -v unzip >/dev/null; then
  extract() { unzip -q -o "$1" -d "$2"; }
else
  extract() { (cd "$2" && "$JAR" xf "$1"); }
fi

# explode <dir-with-.aar-files> <classes-output-dir>
explode() {
  local aars="$1" out="$2" aar dir jar
  mkdir -p "$out"
  [ -d "$aars" ] || return 0
  for aar in "$aars"/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      extract "$aar" "$dir"
      touch "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      extract "$jar" "$out"
    done
  done
  rm -f "$out/META-INF/MANIFEST.MF"
}

explode "$AAR_MAIN_DIR" "$CLASSES_DIR"
explode "$AAR_TEST_DIR" "$TEST_CLASSES_DIR"

manifest_package() { sed -n 's/\(^\|.*[[:space:]]\)package="\([^"]*\)".*/\2/p' "$1" | head -n 1; }

app_package="$(manifest_package "$MANIFEST")"
res_args=(-S "$RES_DIR")
asset_args=()
[ -n "$ASSETS_DIR" ] && [ -d "$ASSETS_DIR" ] && asset_args+=(-A "$ASSETS_DIR")
packages=()
for dir in "$AAR_MAIN_DIR"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "${dir%/}/res")
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
    asset_args+=(-A "${dir%/}/assets")
  fi
  pkg="$(manifest_package "$dir/AndroidManifest.xml")"
  [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && packages+=("$pkg")
done
packages+=(${EXTRA_PACKAGES:+${EXTRA_PACKAGES//:/ }})
extra_args=()
if [ ${#packages[@]} -gt 0 ]; then
  extra_args=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)")
fi

rm -rf "$R_DIR" && mkdir -p "$R_DIR" "$(dirname "$RESOURCE_APK")"

# The manifest Robolectric reads. Robolectric instantiates manifest receivers before Application.onCreate
# (Android does so only on a broadcast, after it); the receivers named in TEST_MANIFEST_SKIP build their
# Dagger graph in their constructor, so the tests register them after start-up instead.
if [ -n "${TEST_MANIFEST:-}" ]; then
  cp "$MANIFEST" "$TEST_MANIFEST"
  for r in ${TEST_MANIFEST_SKIP:-}; do
    sed -i "/<receiver android:name=\"${r//./\\.}\"/,/<\/receiver>/d" "$TEST_MANIFEST"
  done
fi
if [ "${AAPT:-aapt}" = aapt2 ]; then
  # aapt2: compile each res dir, then link: libraries as overlays in order, the app last (it wins)
  flat="$(dirname "$RESOURCE_APK")/aapt2"
  rm -rf "$flat" && mkdir -p "$flat"
  link_args=()
  n=0
  for ((i = ${#res_args[@]} - 1; i > 0; i -= 2)); do   # res_args = (-S app -S lib1 -S lib2 ...): libs first, app last
    n=$((n + 1))
    aapt2 compile --no-crunch --dir "${res_args[i]}" -o "$flat/$n.zip"
    link_args+=(-R "$flat/$n.zip")
  done
  set -x
  aapt2 link --auto-add-overlay \
    --manifest "$MANIFEST" \
    -I "$FRAMEWORK_RES" \
    "${link_args[@]}" \
    ${asset_args[@]+"${asset_args[@]}"} \
    --java "$R_DIR" \
    ${extra_args[@]+"${extra_args[@]}"} \
    -o "$RESOURCE_APK"
else
  set -x
  aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$MANIFEST" \
    "${res_args[@]}" \
    ${asset_args[@]+"${asset_args[@]}"} \
    -I "$FRAMEWORK_RES" \
    -J "$R_DIR" \
    ${extra_args[@]+"${extra_args[@]}"} \
    -F "$RESOURCE_APK"
fi
