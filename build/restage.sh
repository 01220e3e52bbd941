#!/usr/bin/env bash
# Rewrites build/staged.txt: the closure of the client program's start and of its data-binding mappers.
set -euo pipefail
cd "$(dirname "$0")/../src/main/java"
{ echo '# Files and folders of src/main/java that the default build compiles (the rest: mvn -Pall).'
  python3 ../../../build/closure.py com/dornerel/client/android/safeway/SafewayAndroidApp.java \
    com/dornerel/client/android/ui/SplashActivity.kt com/dornerel/client/android/ui/SafewayMainActivity.java \
    com/dornerel/client/android/DataBinderMapperImpl.java com/dornerel/authenticator/DataBinderMapperImpl.java \
    com/dornerel/chat/DataBinderMapperImpl.java androidx/databinding/DataBinderMapperImpl.java \
    | grep -vE '\.[0-9]+\.(java|kt)$'
} > ../../../build/staged.txt.new
mv ../../../build/staged.txt.new ../../../build/staged.txt
