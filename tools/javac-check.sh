#!/usr/bin/env bash
# Developer helper: compiles the given .java files or folders against the build's class path, with
# src/main/java, stubs/src/main/java and the generated R classes as source path, and prints javac's
# errors. Classes the given files use are compiled from source too, so their errors show as well.
# Needs one `mvn -B generate-sources` first (AAR classes in target/classes, R in target/generated-sources/r).
# usage: tools/javac-check.sh <file.java|dir>... [-- extra javac options]
set -uo pipefail
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile -Dmdep.excludeTypes=aar >/dev/null
files=(); extra=()
while [ $# -gt 0 ]; do
  if [ "$1" = "--" ]; then shift; extra=("$@"); break; fi
  if [ -d "$1" ]; then while IFS= read -r f; do files+=("$f"); done < <(find "$1" -name '*.java' ! -name '*.[0-9].java' ! -name '*.[0-9][0-9].java'); else files+=("$1"); fi
  shift
done
out=$(mktemp -d)
javac -nowarn -proc:none -encoding UTF-8 --release 8 -Xmaxerrs 100000 -J-Xmx6g -d "$out" \
  -cp "target/classes:$(cat target/cp.txt)" \
  -sourcepath "src/main/java:stubs/src/main/java:target/generated-sources/r" \
  "${extra[@]}" "${files[@]}" 2>&1 | grep -v '^Note: '
rc=${PIPESTATUS[0]}
rm -rf "$out"
exit $rc
