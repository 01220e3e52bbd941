#!/usr/bin/env bash
# Rewrites build/staged.txt: the closure of every client and chat file (the client program and the chat it
# starts), of the shared libraries and UI kit (com.dornerel.android, core, coreui, the BR-only modules), of
# the shopping program's start (MainActivity, DeliveryAndroidApp) and of the data-binding
# mappers, less the files that build/left-out.txt names (the README says why).
set -euo pipefail
cd "$(dirname "$0")/../src/main/java"
out=../../../build
grep -v '^#' $out/left-out.txt | sed '/^$/d' > $out/left-out.tmp
{ echo '# Files and folders of src/main/java that the default build compiles (the rest: mvn -Pall).'
  python3 $out/closure.py $(find com/dornerel/client com/dornerel/chat com/dornerel/android com/dornerel/core com/dornerel/coreui \
      com/dornerel/ui com/dornerel/biometric com/dornerel/unifiedanalytics com/dornerel/ecom_extension \
      com/dornerel/hpconnecteddevicesandroid com/dornerel/andzonecomponent com/obdaria/core \
      -name '*.java' -o -name '*.kt' | grep -vxF -f $out/left-out.tmp) \
    com/dornerel/authenticator/DataBinderMapperImpl.java androidx/databinding/DataBinderMapperImpl.java \
    com/dornerel/mcommerce/android/ui/MainActivity.java com/dornerel/mcommerce/android/DeliveryAndroidApp.java \
    com/dornerel/mcommerce/android/DataBinderMapperImpl.java \
    com/gg/uma/feature/productdetail/adapter/MultipleImageListener.kt \
    | grep -vE '\.[0-9]+\.(java|kt)$' | grep -vxF -f $out/left-out.tmp
} > $out/staged.txt.new
rm $out/left-out.tmp
mv $out/staged.txt.new $out/staged.txt
