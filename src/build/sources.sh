#!/bin/bash
# Called by Maven (generate-sources): copies src/main/java and stubs/ into one source root,
# leaving out the files that the pom's sources.excluded names (paths under src/main/java).
# usage: sources.sh <basedir> <out dir> <excluded paths, white-space separated>
set -euo pipefail
BASE=$1; OUT=$2; EXCLUDED=${3:-}
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
if [ -d "$BASE/stubs" ]; then cp -r "$BASE/stubs/." "$OUT/"; fi
for f in $EXCLUDED; do
  [ -e "$OUT/$f" ] || { echo "sources.excluded names a missing file: $f" >&2; exit 1; }
  rm -f "$OUT/$f"
done
