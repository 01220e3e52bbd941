#!/usr/bin/env bash
# Starts a program under Robolectric with the stand-in server on loopback and a command console
# (src/test/java/start/Console.java): show, tap <id or text>, type <id or field label> <text>, enter <id>,
# scroll [<id>] [down|up], choose <id> <item>, menu <item>, camera <barcode>, back, reopen, link <uri>,
# push <key=value>..., notification, allow, deny, wait <ms>, quit.
#   bash build/start.sh client     the client program (SplashActivity)
#   bash build/start.sh shopping   the shopping program (mcommerce MainActivity)
# Add --no-build to reuse the last build. MVN_ARGS passes options to Maven (e.g. -o).
set -euo pipefail
cd "$(dirname "$0")/.."

case "${1:-client}" in
  client)   activity=com.dornerel.client.android.ui.SplashActivity; console=start.Console ;;
  shopping) activity=com.dornerel.mcommerce.android.ui.MainActivity; console=start.ShoppingConsole ;;
  *) echo "usage: bash build/start.sh client|shopping [--no-build]" >&2; exit 2 ;;
esac

cpfile=app/target/start-classpath.txt
if [ "${2:-}" != "--no-build" ] || [ ! -f "$cpfile" ]; then
  # one reactor run, so android-deps resolves to its freshly built classes
  mvn -q ${MVN_ARGS:-} -pl app -am test-compile dependency:build-classpath \
      -Dmdep.outputFile=target/start-classpath.txt -Dmdep.includeScope=test
fi

exec java -Xmx4g -Djava.awt.headless=true \
  -Dstart.activity="$activity" -Drobolectric.usePreinstrumentedJars=false \
  -cp "app/target/test-classes:app/target/classes:$(cat "$cpfile")" \
  org.junit.runner.JUnitCore "$console"
