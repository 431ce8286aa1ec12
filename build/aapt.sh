#!/usr/bin/env bash
# Called by the pom in generate-sources: unpacks each AAR that maven-dependency-plugin copied,
# puts its classes into <target>/classes (the test-only AARs into <target>/test-classes), patches its
# resources for Debian's aapt (v1; the AARs were built for aapt2) and runs aapt once for the app
# and every library, giving R classes in <target>/generated-sources/r and <target>/resources.ap_.
set -euo pipefail
aars=$1 framework=$2 target=$3
out=$target/aar-unpacked
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes" "$gen" "$out"
res_args=() packages=()
for aar in "$aars"/*.aar "$aars"/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  classes=$target/classes
  case "$aar" in "$aars"/test/*) classes=$target/test-classes ;; esac
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/res/values/values.xml" ]; then
      sed -i -E 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"
      sed -i -E 's#(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' "$dir/res/values/values.xml"
    fi
    for f in "$dir"/res/layout*/*.xml; do
      [ -f "$f" ] && sed -i 's#"@id/#"@+id/#g' "$f"
    done
    touch "$dir/.done"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  case "$aar" in "$aars"/test/*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  "${res_args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) -I "$framework" -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$extra"
