#!/usr/bin/env bash
# Does for the Maven build what the Android Gradle plugin would: puts the classes of every AAR
# on the class path and builds one resource table (with an R class per library package) with aapt.
# Run by pom.xml from the project's root, after copy-dependencies has filled target/aar/{main,all}.
set -euo pipefail
target=target
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
rm -rf "$target/aar-res" "$gen" && mkdir -p "$target/aar-res" "$gen" "$target/classes" "$target/test-classes"
packages=com.cb.cbtools
res_args=()
for aar in "$target"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  # main AARs go beside the app's classes; test-only ones (Robolectric's monitor, ui-test) beside the tests'
  classes=$target/test-classes; [ -f "$target/aar/main/$name.aar" ] && classes=$target/classes
  work=$target/aar-x/$name; rm -rf "$work"; mkdir -p "$work"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$work" 2>/dev/null || true
  for jar in "$work"/classes.jar "$work"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' -d "$classes" >/dev/null
  done
  if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
    mv "$work/res" "$target/aar-res/$name"
    # aapt v1 knows neither the short <id name=".."/> form nor the API 31 attribute lStar
    find "$target/aar-res/$name" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"/d' {} +
    res_args+=(-S "$target/aar-res/$name")
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -n 1)
  fi
done
# stubs/ holds this class in place of room-paging's (see its comment); the library's copy goes
rm -f "$target/classes/androidx/room/paging/SQLiteStatementCursor.class"
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$packages" -I "$framework" -F "$target/resources.ap_"
# these two R classes are committed sources, with the same ids (src/main/res/values/public.xml)
rm -f "$gen/com/quavoza/chatbin/R.java" "$gen/androidx/coordinatorlayout/R.java"
# all of src/main/java is compiled; the Dagger component and the Hilt base that builds it apart from
# the rest, with dagger-compiler, once the rest is compiled (pom.xml, execution dagger-compile)
rm -rf "$target/sources" && cp -r src/main/java "$target/sources"
dagger=$target/sources-dagger/com/quavoza/chatbin
rm -rf "$target/sources-dagger" && mkdir -p "$dagger"
mv "$target/sources/com/quavoza/chatbin/Hilt_BaseApplication.java" "$target/sources/com/quavoza/chatbin/BaseApplication_HiltComponents.java" "$dagger/"
