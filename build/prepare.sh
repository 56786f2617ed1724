#!/bin/bash
# Runs in generate-sources (pom.xml). Unpacks the AARs that copy-dependencies put in target/aars
# (classes into target/aar-classes, copied afresh into target/classes each build; resources for aapt), runs Debian's aapt over src/main/res and the AARs'
# resources (R for every package and the resource table target/app.ap_), and lays the sources to compile
# in target/gen/src: src/main/java and stubs/ less the files named in pending/*.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/aar-classes

# 1. AARs: classes and resources, once per AAR.
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
  # The support library's resources are older copies of androidx.core's, whose attributes clash in one table: its classes alone.
  case $n in support-compat-*) rm -rf "$d/res" "$d/AndroidManifest.xml" ;; esac
  if [ -f "$d/classes.jar" ]; then
    unzip -q -o "$d/classes.jar" -d $T/aar-classes
  fi
  # aapt (v1) can't read some newer resource syntax: mend a copy.
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<macro /d' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
    find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  fi
  touch "$d/.done"
done

# target/classes starts from the AARs' classes alone, so no class of a file that is now pending lingers there.
rm -rf $T/classes
cp -al $T/aar-classes $T/classes

# 2. Sources: src/main/java and stubs/ less the pending lists.
rm -rf $T/gen/src $T/gen/r; mkdir -p $T/gen/src $T/gen/r
cp -r src/main/java/. $T/gen/src/
[ -d stubs ] && cp -r stubs/. $T/gen/src/
for f in pending/*.txt; do
  [ -f "$f" ] || continue
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e "s#^#$T/gen/src/#" "$f" | tr '\n' '\0' | xargs -0 -r rm -f
done

# 3. Resources: one table for the app and every AAR; an R for each package.
pkgs=com.netflix.nfgsdk
res=()
for d in $T/aar/*/; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  --extra-packages "$pkgs" -S src/main/res "${res[@]}" -J $T/gen/r -F $T/app.ap_
# The game's own R is hand-written (src/main/java/com/netflix/NGP/IntoTheBreach/R.java; ids fixed by public.xml).
rm -f $T/gen/r/com/netflix/NGP/IntoTheBreach/R.java
cp -r $T/gen/r/. $T/gen/src/
