#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the classpath, rewrites the
# libraries that need it, and makes the R classes and resource table with Debian's aapt.
# See shared/ANDROID-BUILD.md and the README.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.mi.global.bbs
CP="$T/tools/asm-9.7.1.jar:$T/tools/asm-commons-9.7.1.jar"

# 1. Library classes: each AAR's classes.jar (and libs/*.jar), rewritten where needed, into target/classes.
if [ ! -f $T/.classes-done ] || [ pom.xml -nt $T/.classes-done ] || [ build/prepare.sh -nt $T/.classes-done ]; then
  rm -rf $T/aar-jars && mkdir -p $T/aar-jars $T/classes
  unzip -o -q -j $T/tools/jetifier-core-1.0.0-beta10.jar default.generated.config -d $T/tools
  python3 - "$T/tools/default.generated.config" > $T/tools/jetify.map <<'EOF'
import json, re, sys
d = json.loads(re.sub(r'^\s*#.*$', '', open(sys.argv[1]).read(), flags=re.M))
for k, v in d['map']['types'].items():
    print(k, v)
EOF
  echo "com/chad/library/adapter/base/ com/chad/library/adapter/base2/" > $T/tools/brvah.map
  for aar in $T/aar/*.aar; do
    n=$(basename "$aar" .aar)
    unzip -o -q "$aar" 'classes.jar' -d $T/aar-jars/tmp 2>/dev/null || continue
    mv $T/aar-jars/tmp/classes.jar $T/aar-jars/$n.jar
    case "$n" in
      *.arouter-api-*|*.refresh-layout-kernel-*|*.bga-banner-*) map=$T/tools/jetify.map ;;
      *.BaseRecyclerViewAdapterHelper-*) map=$T/tools/brvah.map ;;
      *) map= ;;
    esac
    if [ -n "$map" ]; then
      java -cp "$CP" build/Rewrite.java $T/aar-jars/$n.jar $T/aar-jars/$n.rw.jar "$map"
      mv $T/aar-jars/$n.rw.jar $T/aar-jars/$n.jar
    fi
    unzip -o -q "$aar" 'libs/*.jar' -d $T/aar-jars/libs-$n 2>/dev/null || true
  done
  for j in $T/aar-jars/*.jar $T/aar-jars/libs-*/libs/*.jar; do
    [ -f "$j" ] && unzip -o -q "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' -d $T/classes
  done
  rm -rf $T/aar-jars/tmp
  mkdir -p $T/test-classes
  for aar in $T/aar-test/*.aar; do
    unzip -p "$aar" classes.jar > $T/aar-jars/test.jar && unzip -o -q $T/aar-jars/test.jar -x 'META-INF/*' -d $T/test-classes
  done
  (cd $T/classes && find . -type f) > $T/library-classes.txt
  touch $T/.classes-done
fi
# target/classes holds the library classes: drop every other class (the output of an earlier build), so
# that nothing compiles against a class whose source has since moved to src/pending/java
python3 - "$T/classes" "$T/library-classes.txt" <<'EOF2'
import os, sys
keep = set(l.strip() for l in open(sys.argv[2]))
for dp, _, fn in os.walk(sys.argv[1]):
    for f in fn:
        rel = './' + os.path.relpath(os.path.join(dp, f), sys.argv[1])
        if rel not in keep:
            os.remove(os.path.join(dp, f))
EOF2

# 2. Resources: the app's res first, then each AAR's res (copies made readable by aapt v1).
R=$T/generated-sources/r
# public.xml and the plain values follow the holder classes (build/holders.py); a change reruns aapt below
[ -d $T/aar-res ] && python3 build/holders.py --lib-res $T/aar-res/*/res > $T/holders.log
if [ ! -f $T/.res-done ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build/prepare.sh build/fixres.py build/typeids.py -newer $T/.res-done 2>/dev/null | head -1)" ]; then
  rm -rf $T/aar-res $R && mkdir -p $T/aar-res $R
  resdirs=(-S src/main/res)
  pkgs=()
  for aar in $T/aar/*.aar; do
    n=$(basename "$aar" .aar)
    unzip -Z1 "$aar" | grep -c '^res/.' > /dev/null || continue
    mkdir -p $T/aar-res/$n
    unzip -o -q "$aar" 'res/*' AndroidManifest.xml -d $T/aar-res/$n
    python3 build/fixres.py $T/aar-res/$n/res
    resdirs+=(-S $T/aar-res/$n/res)
    pkgs+=("$(grep -o 'package="[^"]*"' $T/aar-res/$n/AndroidManifest.xml | head -1 | cut -d'"' -f2)")
  done
  # one R for each package that the code takes R from (imported or written out; pending files too, so
  # that the table does not change as files move), except R classes that the tree holds
  for p in $( (grep -rhoE '^import [a-zA-Z0-9_.]+\.R( as [A-Za-z0-9_]+)?;?$' src/main/java src/pending/java stubs 2>/dev/null \
                 | sed -E 's/^import (.*)\.R( as .*)?;?$/\1/'
               grep -rhoE '\b([a-z][a-z0-9_]*\.)+R\.[a-z]+\.' src/main/java src/pending/java stubs 2>/dev/null \
                 | sed -E 's/\.R\.[a-z]+\.$//') | grep -v '^android$' | sort -u); do
    [ -f "src/main/java/${p//.//}/R.java" ] || [ -f "src/main/java/${p//.//}/R.kt" ] || pkgs+=("$p")
  done
  python3 build/holders.py --lib-res $T/aar-res/*/res > $T/holders.log
  extra=$(printf '%s\n' "${pkgs[@]}" | grep -v "^$APP_PACKAGE\$" | sort -u | paste -sd: -)
  aapt package -f -m --auto-add-overlay -J $R -M src/main/AndroidManifest.xml "${resdirs[@]}" -A src/main/assets \
    -I $FRAMEWORK -F $T/resources.ap_ --extra-packages "$extra" > $T/aapt.log 2>&1 || { cat $T/aapt.log; exit 1; }
  # aapt numbered attr first; give the types the holders' ids back (01 anim, 04 attr, ...)
  python3 build/typeids.py $T/resources.ap_ $R
  # androidx.core reads ColorStateListItem_android_lStar, an API 31 attribute that aapt v1 can't know
  grep -rl 'ColorStateListItem_lStar' $R | xargs -r sed -i -E \
    's/^(\s*)public static (final )?int ColorStateListItem_lStar ?= ?(.*);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/'
  touch $T/.res-done
fi

# 3. Robolectric reads the app's resources and manifest from this file on the test classpath.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
EOF
