#!/usr/bin/env bash
# Android step of the Maven build (run by maven-antrun-plugin in generate-sources, after
# maven-dependency-plugin copied every AAR to target/aar-files):
#  1. unzip each AAR to target/aars/<name>/, and its classes.jar + libs/*.jar into target/classes
#     (so javac and surefire see them: Maven puts no AAR on a class path);
#  2. link the app's res/ and every library's res/ with Debian's aapt (v1) against Debian's
#     framework-res.apk (API 29) -> target/generated-sources/aapt/**/R.java (one R per package)
#     and target/android/resources.ap_ (read by Robolectric through test_config.properties).
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T=$BASE/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${ANDROID_MIN_SDK:-21}
AARS=$T/aars; GEN=$T/generated-sources/aapt; OUT=$T/android
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$AARS" "$GEN" "$OUT"; mkdir -p "$AARS" "$GEN" "$OUT" "$T/classes"

pkgs=(); sargs=()
for aar in "$T"/aar-files/*.aar; do
  d=$AARS/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # Debian's framework-res is API 29: drop qualifier folders for API 30+ (Robolectric then uses
    # the unqualified/older variant) ...
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
    sargs+=(-S "$d/res")
  fi
done

# aapt v1 knows no res/navigation type: compile the app's nav graphs as res/xml and alias them
# as R.navigation.* afterwards (NavInflater only calls Resources.getXml(id), so the type is irrelevant)
APPRES=$OUT/app-res
cp -r "$BASE/src/main/res" "$APPRES"
navs=()
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml"
  for f in "$APPRES"/navigation/*.xml; do navs+=("$(basename "$f" .xml)"); mv "$f" "$APPRES/xml/"; done
  rmdir "$APPRES/navigation"
  grep -rl '@navigation/' "$APPRES" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

# make the libraries' res (written for aapt2, compileSdk 33/34) digestible for aapt v1 / API 29
aapt dump resources "$FW" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > "$OUT/framework-attrs.txt"
mkdir -p "$OUT/compat-res"
libres=(); for ((i=1; i<${#sargs[@]}; i+=2)); do libres+=("${sargs[i]}"); done
perl "$BASE/build/aapt1-compat.pl" "$OUT/framework-attrs.txt" "$OUT/compat-res" "$APPRES" "${libres[@]}"

# app res first: with several -S, aapt gives the earlier folder priority
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n1)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MIN_SDK" --target-sdk-version 35 \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$APPRES" "${sargs[@]}" -S "$OUT/compat-res" \
  $( [ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets" ) \
  -I "$FW" \
  -J "$GEN" -F "$OUT/resources.ap_"
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"

RJ=$GEN/${APP_PKG//.//}/R.java
if [ ${#navs[@]} -gt 0 ]; then
  cls="    public static final class navigation {"
  for n in "${navs[@]}"; do cls+=" public static final int $n = xml.$n;"; done
  sed -i '$ d' "$RJ"; printf '%s }\n}\n' "$cls" >> "$RJ"
fi

# R classes of the libraries: instead of aapt's --extra-packages (one 2.5 MB R.java per package,
# ~20 s of aapt and ~20 s of javac), each library package gets an R whose nested classes extend the
# app's: the JVM resolves androidx.core.R$styleable.X through the superclass find.my.device.R$styleable.
sed -i 's/^    public static final class \([a-z]*\) {/    public static class \1 {/' "$RJ"
types=$(sed -n 's/^    public static class \([a-z]*\) {.*/\1/p' "$RJ")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$APP_PKG" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"; echo "  private R() {}"
    for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t { private $t() {} }"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done
