#!/usr/bin/env bash
# The Android build steps that Maven has no plugin for (run by pom.xml at generate-sources):
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aars and puts its classes.jar
#     on the compile and test class path (by unpacking it into target/classes);
#  2. runs Debian's aapt over src/main/res and each AAR's res/ (the app's resources first, so they win),
#     writing one R.java per package (final ids) and the resource apk that Robolectric loads;
#  3. writes com/android/tools/test_config.properties, through which Robolectric finds manifest and apk;
#  4. makes the TLS key of the server stand-ins (for the host names the app opens) and the trust store that the
#     test JVM uses (pom.xml's argLine), once.
set -euo pipefail
cd "$(dirname "$0")/../.."
root=$(pwd)
t=$root/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(-S "$root/src/main/res")
pkgs=()
while IFS= read -r f; do
  rel=${f#"$t/aars/"}
  d=$t/aar/$(dirname "$rel" | tr / _)
  mkdir -p "$d"
  (cd "$d" && unzip -qo "$f")
  [ -f "$d/classes.jar" ] && (cd "$t/classes" && unzip -qo "$d/classes.jar")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < <(find "$t/aars" -name '*.aar' | sort)
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.obletor.uyees
PROPS
ks=$t/standin
if [ ! -f "$ks/trust.jks" ]; then
  mkdir -p "$ks"
  san=dns:test.backend.example,dns:live.backend.example,dns:app.example,dns:media.example,dns:service.example
  san=$san,dns:api.sdk.example,dns:oss-cn-beijing.aliyuncs.com,dns:*.oss-cn-beijing.aliyuncs.com
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin -ext "SAN=$san" \
    -storetype JKS -keystore "$ks/server.jks" -storepass changeit -keypass changeit
  keytool -exportcert -alias standin -keystore "$ks/server.jks" -storepass changeit -file "$ks/server.cer"
  keytool -importcert -noprompt -alias standin -file "$ks/server.cer" -storetype JKS -keystore "$ks/trust.jks" -storepass changeit
fi
