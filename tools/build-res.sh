#!/bin/sh
# build-res.sh BASEDIR BUILDDIR
# Run by Maven (exec-maven-plugin, phase generate-sources) after
# dependency:copy-dependencies has copied every AAR to
#   BUILDDIR/aar/main/<groupId>.<artifactId>.aar   (compile scope)
#   BUILDDIR/aar/test/<groupId>.<artifactId>.aar   (test scope only)
# It
#  1. unpacks each AAR to BUILDDIR/aar/{main,test}/<groupId>.<artifactId>/ and puts its
#     classes.jar (and libs/*.jar) into BUILDDIR/classes or
#     BUILDDIR/test-classes, so javac and surefire see them;
#  2. packages res/ + AndroidManifest.xml + assets/ with aapt v1 into
#     BUILDDIR/resources.ap_ with every resource id pinned to the committed
#     R.java (generated public.xml);
#  3. writes the R classes of the libraries (AARs with resources) into
#     BUILDDIR/generated-sources/aapt; the app's own R stays the committed one.
set -eu
B=$1
T=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$B/src/main/AndroidManifest.xml
RJAVA=$B/src/main/java/com/galletor/dsqx/R.java
APP_PKG=com.galletor.dsqx

# 1. AAR classes onto the class path
mkdir -p "$T/classes" "$T/test-classes"
for a in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  if [ -f "$a" ]; then rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"; fi
done
for j in "$T"/aar/main/*/classes.jar "$T"/aar/main/*/libs/*.jar; do
  if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
done
for j in "$T"/aar/test/*/classes.jar "$T"/aar/test/*/libs/*.jar; do
  if [ -f "$j" ]; then unzip -qo "$j" -d "$T/test-classes"; fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# library res dirs (aapt: the first -S wins, so the app's res overrides them)
# and the library packages that need an R class
LIBRES=""
LIBPKGS=""
for d in "$T"/aar/main/*; do
  if [ ! -d "$d/res" ] || [ -z "$(ls -A "$d/res")" ]; then continue; fi
  LIBRES="$LIBRES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  LIBPKGS="${LIBPKGS:+$LIBPKGS:}$p"
done
ASSETS=""
if [ -d "$B/src/main/assets" ]; then ASSETS="-A $B/src/main/assets"; fi

# 2a. pass 1: which resources exist at all (R.txt)
rm -rf "$T/aapt"
mkdir -p "$T/aapt/pass1" "$T/aapt/public/values"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$B/src/main/res" $LIBRES \
  -I "$FW" -J "$T/aapt/pass1" --output-text-symbols "$T/aapt/pass1"

# 2b. public.xml: pin the id of every defined resource that R.java names, and
#     define + pin every R.java id (aapt v1 rejects a <public> for anything
#     undefined, and ids made by @+id do not count as defined for <public>).
awk '
FNR == NR { if ($2 != "styleable") have[$2 " " $3] = 1; next }
/public static final class / { t = $5; next }
t != "styleable" && match($0, /int [A-Za-z0-9_]+=0x[0-9a-fA-F]+/) {
  split(substr($0, RSTART + 4, RLENGTH - 4), a, "=")
  if (t == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", a[1]
  else if (!((t " " a[1]) in have)) next
  printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, a[1], a[2]
}
BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>"; print "<resources>" }
END { print "</resources>" }
' "$T/aapt/pass1/R.txt" "$RJAVA" > "$T/aapt/public/values/public.xml"

# 2c. pass 2: the resource apk, plus R.java for the library packages
mkdir -p "$T/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$B/src/main/res" -S "$T/aapt/public" $LIBRES \
  $ASSETS -I "$FW" -F "$T/resources.ap_" \
  -J "$T/generated-sources/aapt" ${LIBPKGS:+--extra-packages $LIBPKGS}
# the app keeps its committed R.java and Manifest.java
rm -f "$T/generated-sources/aapt/$(echo $APP_PKG | tr . /)/R.java" "$T/generated-sources/aapt/$(echo $APP_PKG | tr . /)/Manifest.java"

# 3. check: every resource in the apk that R.java names has R.java's id
aapt dump resources "$T/resources.ap_" > "$T/aapt/dump.txt"
awk -v pkg="$APP_PKG" '
FNR == NR {
  if ($0 ~ /public static final class /) { t = $5; next }
  if (t != "styleable" && match($0, /int [A-Za-z0-9_]+=0x[0-9a-fA-F]+/)) {
    split(substr($0, RSTART + 4, RLENGTH - 4), a, "="); want[t "/" a[1]] = tolower(a[2])
  }
  next
}
/spec resource 0x/ {
  id = $3; n = $4; sub(/:$/, "", n); sub("^" pkg ":", "", n); total++
  if (!(n in want)) { extra++; next }
  if (want[n] != id) { bad++; print "id mismatch: " n " is " id ", R.java says " want[n] > "/dev/stderr" }
  else ok++
}
END {
  printf "aapt ids: %d resources, %d match R.java, %d not in R.java, %d mismatched\n", total, ok, extra, bad
  exit (bad > 0 ? 1 : 0)
}' "$RJAVA" "$T/aapt/dump.txt"
