#!/usr/bin/env bash
# Builds the app, links its resources with aapt and launches MainActivity under Robolectric.
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
C=node_modules/@capacitor/android/capacitor/src/main T=target; R=; P=; CP=$T/classes:$T/test:$(ls $T/lib/*.jar | tr '\n' :)
for a in $T/lib/*.aar; do
  d=$T/aar/$(basename $a .aar); mkdir -p $d; unzip -qo $a -d $d
  CP=$CP:$d/classes.jar; [ -d $d/res ] && R="$R -S $d/res"
  P=$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
done
sed -i 's/<id name=/<item type="id" name=/g' $T/aar/*/res/values/values.xml
mkdir -p $T/gen $T/test/com/android/tools
aapt package -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $R -A src/main/assets -A $C/assets \
  -I $T/lib/android-all-*.jar -F $T/app.apk -J $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
echo android_resource_apk=$T/app.apk > $T/test/com/android/tools/test_config.properties
javac -d $T/classes -cp $CP $(find src/main/java $C/java $T/gen -name '*.java')
javac -d $T/test -cp $CP $(find src/test/java -name '*.java'); cp src/test/resources/* $T/test
java -cp $CP org.junit.runner.JUnitCore com.lorvirix.rickandmortyionic.MainActivityTest
