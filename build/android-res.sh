#!/usr/bin/env bash
# Run by Maven (generate-sources) in target/: unpacks the AARs copied to target/aars, puts their
# classes on the class path and compiles the app's resources with theirs by Debian's aapt, which
# also writes the R classes (the app's and every library's) to target/r.
# Arguments: the project folder, framework-res.apk.
set -e
base=$1
mkdir -p classes test-classes r
res=(); pkgs=()
for dir in aars/*/; do
  aar=$(ls "$dir"*.aar); out=${aar%.aar}
  rm -rf "$out"; mkdir -p "$out"; unzip -qo "$aar" -d "$out"
  # Robolectric's own AARs are needed by the tests only.
  case $aar in */monitor-*|*espresso*) dest=test-classes;; *) dest=classes;; esac
  [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -d $dest -x 'META-INF/*'
  if [ -s "$out/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml")")
    [ -d "$out/res" ] && res+=(-S "$out/res")
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$2" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J r -F resources.ap_
