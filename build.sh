#!/bin/sh
set -e
mvn -q dependency:build-classpath -Dmdep.outputFile=target/classpath
mkdir -p target/aar target/gen
res=
for aar in $(tr : ' ' < target/classpath | grep -o '[^ ]*\.aar'); do
  d=target/aar/$(basename $aar .aar)
  unzip -qo $aar -d $d
  case $aar in */androidx/test/*) out=target/test-classes;; *) out=target/classes;; esac
  unzip -qo $d/classes.jar -d $out
  [ -d $d/res ] && res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay -J target/gen -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets --extra-packages androidx.recyclerview:androidx.core \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
mvn "$@"
