#!/usr/bin/env bash
# The Android part of the build, run by Maven (exec-maven-plugin, generate-sources) from the project root:
# 1. each AAR (copied by maven-dependency-plugin) is unpacked; its classes.jar and libs/*.jar go into target/classes, the compile and test class path;
# 2. Debian's aapt2 packages src/main/res with the AARs' res into target/resources.ap_, with every resource
#    that a committed R.java names keeping its value there (--stable-ids), and writes R for ru.babyk.android
#    and the AARs' packages (the committed R.java files stay the R of their packages);
# 3. Robolectric's test_config.properties points at that APK and the manifest.
set -euo pipefail
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=ru.babyk.android

# 1. classes
if [ ! -f $T/aar/.classes-done ]; then
  for f in $T/aar-files/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
  done
  mkdir -p $T/classes
  for d in $(ls -d $T/aar/*/ | sort); do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
    done
  done
  rm -f $T/classes/META-INF/MANIFEST.MF $T/classes/META-INF/*.SF $T/classes/META-INF/*.RSA $T/classes/META-INF/*.DSA
  # pagerslidingtabstrip (ActivityUser's tabs) is built against the support library's ViewPager: point it at androidx's;
  # the support library's percent layouts move to androidx.percentlayout.widget (their R stays android.support.percent.R);
  # the old Facebook and VK SDKs (the legacy sign-in screens) name the support library's fragments and loaders
  ASM=$HOME/.m2/repository/org/ow2/asm
  java -cp $ASM/asm/9.11.1/asm-9.11.1.jar:$ASM/asm-commons/9.11.1/asm-commons-9.11.1.jar build/Jetify.java \
    $T/classes/com/astuetz/*.class $T/classes/android/support/percent/Percent*.class \
    $(find $T/classes/com/facebook $T/classes/com/vk/sdk -name '*.class')
  touch $T/aar/.classes-done
fi

# 2. resources: the AARs' res, with the rewrites Debian's aapt (API 29) needs
if [ ! -f $T/aar-res/.done ]; then
  rm -rf $T/aar-res
  for d in $(ls -d $T/aar/*/ | sort); do
    [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] || continue
    name=$(basename "$d")
    out=$T/aar-res/$name
    mkdir -p "$out"
    cp -r "$d"res "$out/res"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1 > "$out/package"
    find "$out/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' \
      -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' {} +
    find "$out/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    find "$out/res" -name '*.xml' -exec grep -l 'android:lStar' {} + 2>/dev/null | xargs -r sed -i 's/ android:lStar="[^"]*"//g' || true
  done
  touch $T/aar-res/.done
fi

# every resource a committed R.java names keeps its id (aapt2 --stable-ids); ids.xml defines every committed id
mkdir -p $T/res-pin/values $T/flat
perl build/r-ids.pl $(find src/main/java -name R.java | sort) > $T/r-committed.txt
awk -v p=$APP_PACKAGE '{ printf "%s:%s/%s = 0x%08x\n", p, $1, $2, $3 }' $T/r-committed.txt > $T/stable-ids.txt
awk 'BEGIN { print "<resources>" } $1 == "id" { printf "  <item type=\"id\" name=\"%s\"/>\n", $2 } END { print "</resources>" }' \
  $T/r-committed.txt > $T/res-pin/values/ids.xml

link_args=()
extra=()
for out in $T/aar-res/*/; do
  name=$(basename "$out")
  [ -f $T/flat/$name.zip ] || aapt2 compile --dir "${out}res" -o $T/flat/$name.zip
  link_args+=(-R $T/flat/$name.zip)
  p=$(cat "${out}package")
  if [ -n "$p" ]; then extra+=("$p"); fi
done
rm -f $T/flat/app.zip $T/flat/pin.zip
aapt2 compile --dir $T/res-pin -o $T/flat/pin.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
extra_packages=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)

# the APK's assets: the AARs' assets (e.g. threetenabp's TZDB.dat) and src/main/assets
rm -rf $T/assets && mkdir -p $T/assets
for d in $T/aar/*/; do if [ -d "${d}assets" ]; then cp -r "${d}assets/." $T/assets/; fi; done
if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/assets/; fi

rm -rf $T/r-gen && mkdir -p $T/r-gen
aapt2 link -A $T/assets -o $T/resources.ap_ -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay --no-version-vectors \
  --stable-ids $T/stable-ids.txt --java $T/r-gen --extra-packages "$extra_packages" --output-text-symbols $T/R.txt \
  "${link_args[@]}" -R $T/flat/pin.zip -R $T/flat/app.zip

# R classes: the app id's and the AARs'; the committed ones stay
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
(cd $T/r-gen && find . -name R.java) | while read -r f; do
  [ -f "src/main/java/$f" ] && continue
  mkdir -p "$T/generated-sources/r/$(dirname "$f")"
  cp "$T/r-gen/$f" "$T/generated-sources/r/$f"
done

# 3. Robolectric
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$T/assets
android_custom_package=$APP_PACKAGE
EOF
