#!/usr/bin/env bash
# Rewrites build/staged.txt: every file of src/main/java less the files that build/left-out.txt names (the README
# says why each stays out). build/closure.py checks that nothing staged needs a file left out.
set -euo pipefail
cd "$(dirname "$0")/../src/main/java"
out=../../../build
grep -v '^#' $out/left-out.txt | sed '/^$/d' > $out/left-out.tmp
{ echo '# Files of src/main/java that the default build compiles: all of them but those build/left-out.txt names.'
  find . -name '*.java' -o -name '*.kt' | sed 's#^\./##' | sort | grep -vE '\.[0-9]+\.(java|kt)$' | grep -vxF -f $out/left-out.tmp
} > $out/staged.txt.new
python3 $out/closure.py $(grep -v '^#' $out/staged.txt.new) | grep -xF -f $out/left-out.tmp | sed 's/^/restage: check (same-named classes give false alarms): a staged file may need a file left out: /' >&2 || true
rm $out/left-out.tmp
mv $out/staged.txt.new $out/staged.txt
