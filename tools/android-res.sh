#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  android-res.sh <basedir> <build-dir> <app-package>
# Needs the Debian packages aapt (aapt1, 10.0.0) and unzip, and the JDK's jar tool.
#  - explodes every AAR that maven-dependency-plugin copied to <build-dir>/aars (and aars-test)
#  - unpacks each AAR's classes.jar and libs/*.jar into <build-dir>/classes (test AARs: test-classes);
#    the output directories are on every class path Maven builds (compile, test-compile, surefire)
#  - rewrites the few aapt2-only constructs in the AARs' res/ that aapt1 rejects
#  - runs aapt1 over the app's res/ and assets/ plus every AAR's res/ and assets/ and writes
#      <build-dir>/android/AndroidManifest.xml    (src/main/AndroidManifest.xml with package=<app-package>)
#      <build-dir>/android/resources.ap_          (resource table + compiled XML + assets, for Robolectric)
#      <build-dir>/generated-sources/r/androidres/R.java  (the complete R: every id of the apk)
#      <build-dir>/generated-sources/r/<pkg>/R.java       (a stub R for the app and for each AAR package,
#                                                          unless src/main/java has a hand-written one)
set -euo pipefail
BASE=$1
OUT=$2
APP_PKG=$3                       # the one place the app's package comes from (pom property app.package)
FULL_PKG=androidres              # package of the complete generated R
EXPL=$OUT/aar-exploded
GEN=$OUT/generated-sources/r
ANDROID=$OUT/android
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
FW_DIR=$OUT/android-fw           # resources.arsc + AndroidManifest.xml unpacked from android-all (API 34)
FW_APK=$ANDROID/framework-res.apk

command -v aapt >/dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt)" >&2; exit 1; }
rm -rf "$EXPL" "$GEN" "$ANDROID"
mkdir -p "$EXPL" "$GEN" "$ANDROID" "$OUT/classes" "$OUT/test-classes"

# -I: aapt1 wants an apk (zip) holding the framework's resources.arsc
(cd "$FW_DIR" && jar --create --no-manifest --no-compress --file "$FW_APK" resources.arsc AndroidManifest.xml)

# The manifest as AGP merges it from a namespace: package=<app-package> (any package= given is replaced).
MANIFEST=$ANDROID/AndroidManifest.xml
sed -e 's/ package="[^"]*"//' -e "0,/<manifest/s//<manifest package=\"$APP_PKG\"/" \
    "$BASE/src/main/AndroidManifest.xml" > "$MANIFEST"

# aapt1 knows no res/navigation/: stage the app's res, move each graph to res/xml/ and add the alias
# <item type="navigation" name="x">@xml/x</item>, so @navigation/x and R.navigation.x still work
# (Resources.getXml follows the alias).
STAGED=$ANDROID/res
cp -r "$APP_RES" "$STAGED"
if [ -d "$STAGED/navigation" ]; then
  mkdir -p "$STAGED/xml" "$STAGED/values"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    for f in "$STAGED"/navigation/*.xml; do
      n=$(basename "$f" .xml)
      mv "$f" "$STAGED/xml/$n.xml"
      echo "    <item type=\"navigation\" name=\"$n\">@xml/$n</item>"
    done
    echo '</resources>'
  } > "$STAGED/values/zz_navigation_aliases.xml"
  rmdir "$STAGED/navigation"
fi

# res/values/public.xml pins every id of the hand-written R classes (tools/r2public.py)
python3 "$BASE/tools/r2public.py" "$BASE/src/main/java" "$STAGED/values/public.xml"

# aapt1 checks <public> before it compiles layouts, so an id that only a layout's @+id/ creates is
# "not defined": declare every publicly pinned id as a values item too.
if ls "$STAGED"/values/public*.xml >/dev/null 2>&1; then
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    sed -n 's|.*<public type="id" name="\([^"]*\)".*|    <item type="id" name="\1"/>|p' "$STAGED"/values/public*.xml
    echo '</resources>'
  } > "$STAGED/values/zz_public_ids.xml"
fi

# aapt1 aborts ("First type is not attr!") unless attr is type 0x01. If public.xml pins attrs at type
# TT != 01, aapt gets them at 01 (and the type pinned at 01, e.g. anim, at TT); afterwards
# tools/ResTypeSwap.java swaps 01<->TT in the apk, and the sed below does the same in R.java.
SWAP=
PUB=$(ls "$STAGED"/values/public*.xml 2>/dev/null || true)
if [ -n "$PUB" ]; then
  ATTR_T=$(sed -n 's/.*<public type="attr"[^>]*id="0x7[fF]\([0-9a-fA-F][0-9a-fA-F]\).*/\1/p' $PUB | tr A-F a-f | sort -u)
  OTHER=$(sed -n 's/.*<public type="\([a-z-]*\)"[^>]*id="0x7[fF]01.*/\1/p' $PUB | grep -vx attr | sort -u || true)
  if [ "$(echo $ATTR_T | wc -w)" -gt 1 ] || [ "$(echo $OTHER | wc -w)" -gt 1 ]; then
    echo "android-res.sh: public.xml pins attr at types '$ATTR_T' and other types '$OTHER' at 0x01" >&2; exit 1
  fi
  if [ -n "$ATTR_T" ] && [ "$ATTR_T" != 01 ]; then
    SWAP=$ATTR_T
    sed -i -e "/<public type=\"attr\"/s/id=\"0x7[fF]$SWAP/id=\"0x7f01/" $PUB
    if [ -n "$OTHER" ]; then sed -i -e "/<public type=\"$OTHER\"/s/id=\"0x7[fF]01/id=\"0x7f$SWAP/" $PUB; fi
  fi
fi

explode() {   # explode <aar> <classes-dir>; prints the exploded dir
  local aar=$1 classes=$2 dir
  dir=$EXPL/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null; fi
  done
  echo "$dir"
}

shopt -s nullglob
res_dirs=()
asset_dirs=()
pkgs=()
for aar in $(ls "$OUT"/aars/*.aar | LC_ALL=C sort); do
  dir=$(explode "$aar" "$OUT/classes")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=("$dir/res"); fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_dirs+=(-A "$dir/assets"); fi
done
for aar in "$OUT"/aars-test/*.aar; do
  explode "$aar" "$OUT/test-classes" >/dev/null
done

# aapt2-only syntax in AAR values that aapt1 rejects:
#  <macro name="m">?attr/x</macro>  -> inline every @macro/m, drop the macro
#  <id name="x"/>                   -> <item type="id" name="x"/>
#  <attr format=".." name="android:x"/> inside a declare-styleable -> no format (aapt1 reads it as a redefinition)
#  <dimen name="d">30%</dimen>      -> <item name="d" type="dimen" format="fraction">30%</item>
MACROS=$ANDROID/macros.sed
{ grep -rh '<macro name=' --include='*.xml' "${res_dirs[@]}" || true; } \
  | sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\b#\2#g|p' > "$MACROS"
{ grep -rlE '<macro |@macro/|<id |<attr [^>]*android:|%</dimen>' --include='*.xml' "${res_dirs[@]}" || true; } | while read -r f; do
  sed -i -f "$MACROS" \
      -e '/<macro name=.*<\/macro>/d' \
      -e 's|<id name=|<item type="id" name=|g' \
      -e 's|<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' "$f"
done

# aapt1 resolves @id/x only after an @+id/x earlier in the same pass (aapt2 collects ids first), so
# material's layouts (forward @id/ refs) fail: declare every @+id/ of the app and the AARs up front.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' --include='*.xml' "$STAGED" "${res_dirs[@]}" || true; } \
    | sed 's|@+id/||' | LC_ALL=C sort -u | sed 's|.*|    <item type="id" name="&"/>|'
  echo '</resources>'
} > "$STAGED/values/zz_all_ids.xml"

# -S order = precedence: the app's res first, then the libraries (aapt1 treats each later -S as an
# overlay below the earlier ones; --auto-add-overlay adds what only they define). Assets are merged
# as in an APK: the app's src/main/assets plus every AAR's assets/ (Robolectric 4.18 reads assets only
# from the resource apk; it has no android_merged_assets key).
res_args=()
for d in "${res_dirs[@]}"; do res_args+=(-S "$d"); done
if [ -d "$APP_ASSETS" ]; then res_args+=(-A "$APP_ASSETS"); fi
res_args+=("${asset_dirs[@]}")
aapt package -f -m \
  --auto-add-overlay \
  --non-constant-id \
  --no-version-vectors \
  -M "$MANIFEST" \
  -S "$STAGED" "${res_args[@]}" \
  -I "$FW_APK" \
  -J "$GEN" --custom-package "$FULL_PKG" \
  -F "$ANDROID/resources.ap_"

if [ -n "$SWAP" ]; then
  java "$BASE/tools/ResTypeSwap.java" "$ANDROID/resources.ap_" 01 "$SWAP"
fi

# The complete R (package androidres), javadoc stripped and its nested classes made non-final; the app
# and every AAR package get a stub R whose nested classes extend it, so the app's R.id.x and the
# libraries' getstatic androidx/appcompat/R$attr.x resolve (JVM field lookup searches superclasses) to
# the same ids. A package (other than the app's, whose R.java is only the source of public.xml)
# with a hand-written src/main/java/<pkg>/R.java gets no stub: its fields must
# carry the apk's ids, i.e. be pinned in res/values/public.xml.
FULL_R=$GEN/$FULL_PKG/R.java
sed -i -e '/^ *\/\*\*/,/\*\//d' -e 's/public static final class /public static class /' "$FULL_R"
if [ -n "$SWAP" ]; then
  sed -i -e "s/0x7f01\([0-9a-f]\{4\}\)/0x7fQQ\1/g" -e "s/0x7f$SWAP\([0-9a-f]\{4\}\)/0x7f01\1/g" \
         -e "s/0x7fQQ/0x7f$SWAP/g" "$FULL_R"
fi
classes=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$FULL_R")
n=0; skipped=
for pkg in $(printf '%s\n' "$APP_PKG" "${pkgs[@]}" | LC_ALL=C sort -u); do
  if [ "$pkg" != "$APP_PKG" ] && [ -e "$BASE/src/main/java/${pkg//.//}/R.java" ]; then skipped="$skipped $pkg"; continue; fi
  dir="$GEN/${pkg//.//}"
  # the app's R goes outside its package path, so the compiler's exclude of the hand-written
  # com/valsaren/sqlmpos/R.java (the source of public.xml) does not drop it too
  if [ "$pkg" = "$APP_PKG" ]; then dir="$GEN/app-r"; fi
  mkdir -p "$dir"
  {
    echo "package $pkg;"
    echo
    echo "public final class R {"
    echo "    private R() {}"
    for c in $classes; do
      echo "    public static final class $c extends $FULL_PKG.R.$c { private $c() {} }"
    done
    echo "}"
  } > "$dir/R.java"
  n=$((n + 1))
done
echo "android-res.sh: ${#res_dirs[@]} AAR res dirs; $FULL_PKG.R plus $n stub R (app + AAR packages); hand-written R kept:${skipped:- none}"
