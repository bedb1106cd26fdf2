#!/bin/sh
# Run by Maven (generate-sources) from the project's base directory, after
# maven-dependency-plugin has copied every AAR dependency to target/aars/*.aar.
#  1. unpacks each AAR and puts its classes.jar (and libs/*.jar) into target/classes,
#     so that javac and Surefire see them;
#  2. runs Debian's aapt over src/main/res plus every AAR's res/, writing R.java for the app
#     and for every library package (their R classes are stripped from classes.jar) into
#     target/generated-sources/r, and the compiled resources to target/resources.ap_.
set -eu
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/generated-sources/r"

res="-S src/main/res"
pkgs=""
for aar in "$T"/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  # AndroidX AARs (Robolectric brings androidx.test ones) repeat support 28.0.0 resources with
  # a few attrs in another format, which aapt rejects. Link the support copies only; the
  # androidx.* R classes are still generated, from those same resources.
  case $p in
    androidx.*) ;;
    *) if [ -d "$d/res" ]; then res="$res -S $d/res"; fi ;;
  esac
  if [ -s "$d/R.txt" ]; then pkgs="$pkgs:$p"; fi
done

# $res is deliberately unquoted: it is a list of "-S dir" options.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -A src/main/assets \
  -I "$FRAMEWORK" \
  $res \
  --extra-packages "com.torrato.foundation:com.common.yundebug$pkgs" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
# The app's own Manifest.java (its custom permissions) is in src/main/java; drop aapt's copy.
rm -f "$T/generated-sources/r/com/torrato/babipai/Manifest.java"
